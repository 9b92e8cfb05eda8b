package com.esri.arcgisruntime.mapping.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.SymbolImageHelper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Callout class displays content in a bubble that typically points to a Location or GeoElement. Using the
 * setShowOptions method you can animate the appearance and recenter the MapView when it is shown. A Callout can have
 * a {@link #setStyle(Style) Style} to control its appearance.
 *
 */

public final class Callout {

	/**
	 * See {@link Callout#setPassTouchEventsToMapView} Default is <code>false</code>.
	 */
	boolean passTouchEvents = false;

	/** See {@link Callout#isShowing}. Default is <code>false</code>. */
	boolean showing = false;

	/** The MapView to which is attached this callout. */
	final MapView mapView;

	/** See {@link Callout#getContent()}. */
	View content;

	/** The location the user tapped. */
	private Point mTapLocation;

	/** The GeoElement to which this Callout is attached */
	private GeoElement mGeoElement;

	/**
	 * Gets the tap location from the specified <code>callout</code>.
	 *
	 * @param callout
	 *          the callout.
	 * @return the tap location.
	 */
	public static Point readTapLocation(final Callout callout) {
		return callout.mTapLocation;
	}

	/**
	 * Gets the GeoElement from the specified <code>callout</code>.
	 *
	 * @param callout
	 *          the callout.
	 * @return the GeoElement.
	 */
	public static GeoElement readGeoElement(final Callout callout) {
		return callout.mGeoElement;
	}

	/** See {@link Callout#getStyle()}. */
	Style style;

	/** See {@link Callout#getShowOptions()}. */
	ShowOptions showOptions;

	/** See {@link Callout#getLocation()}. */
	Point location;

    private final CalloutView mCalloutView;

    private ListenableFuture<Boolean> mFutureForMapRecenter;
        /**
         * Creates a new instance of callout associated with the given map view.
         *
         * @param mapView
         *          the map view.
         * @throws IllegalArgumentException
         *           if map view is null.
         * @precondition A non-null MapView must be provided.
         */
    public Callout(final MapView mapView) {
        if (mapView == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "mapView"));
        }

        this.mapView = mapView;

        style = new Style(mapView.getContext());
        showOptions = new ShowOptions();

        mCalloutView = new CalloutView(mapView.getContext());

        // Registers with the map before the view is added. Every viewpoint change then re-anchors
        // a visible callout.
        mCalloutView.addViewpointListener();
        // Added as a child filling the map view. onMeasure and onLayout then shrink it to the
        // outline and place it at the location.
        mapView.addView(mCalloutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns the contained View for the Callout. The View is changed or created using the
     * {@link Callout#show(View, Point) show()} methods so will be <code>null</code> initially.
     *
     * @return the current content of this <code>Callout</code>.
     */
    public View getContent() {
        return content;
    }

    /**
     * Returns the GeoElement that appears at the tapped location in the GeoViews. If the Callout was shown using
     * {@link Callout#show(View, Point) show()} methods, the GeoElement will be <code>null</code>.
     *
     * @return the GeoElement that has appeared at the tapped location in the GeoView when the user tapped.
     */
    public GeoElement getGeoElement() {
    	return mGeoElement;
    }

    /**
     * Returns the location from which this Callout's leader arrow emanates. See {@link #setLocation(Point) Callout.setLocation()}.
     *
     * @return the location associated with this Callout.
     */
    public Point getLocation() {
        return location;
    }

	/**
	 * Gets the show options for this callout, which control whether it animates.
	 *
	 * @return the show options for this callout.
	 */
	public ShowOptions getShowOptions() {
		return showOptions;
	}

	/**
	 * Returns the style of this Callout.
	 *
	 * @return the style of this Callout.
	 */
    public Style getStyle() {
        return style;
    }

    /**
     * Returns the location the user tapped when the Callout was attached to a GeoElement.
     *
     * @return the tap location, or <code>null</code> if the Callout is not attached to a GeoElement.
     */
    public Point getTapLocation() {
        return mTapLocation;
    }

    /**
     * Determines whether touch events get passed to the MapView when they are inside this Callout. This enables the
     * user to interact with the MapView when panning across the top of a Callout, for example.
     *
     * @return whether touch events pass through the callout
     */
    public boolean isPassTouchEventsToMapView() {
        return passTouchEvents;
    }

    /**
     * Returns true if this Callout is showing, false otherwise.
     *
     * @return whether this callout is showing.
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Attaches this Callout to the given GeoElement. The location is computed from the GeoElement and the tap
     * location. The callout is updated if it is currently showing.
     *
     * @param geoElement
     * 			the GeoElement to attach the callout to.
     * @param tapLocation
     * 			the location the user tapped.
     */
    public void setGeoElement(GeoElement geoElement, Point tapLocation) {
        ArgumentChecks.checkNotNull(geoElement, "geoElement");
        mGeoElement = geoElement;
        mTapLocation = tapLocation;
        // The location is derived from the element and the tap, and is recomputed on each
        // updateLayout while the element stays set.
        location = geoElement.computeCalloutLocation(tapLocation, mapView);

        // check if callout is showing and update
        if (showing) {
        	mCalloutView.updateLayout();
        }
    }

    public void setLocation(Point location) {
    	ArgumentChecks.checkNotNull(location, "location");
        this.location = location;
        // An explicit location detaches any GeoElement. Otherwise updateLayout would overwrite the
        // location with the element's location.
        mGeoElement = null;
        mTapLocation = null;

        // check if callout is showing and update
        if (showing) {
        	mCalloutView.updateLayout();
        }
    }

	/**
	 * Sets the new content of the Callout. The callout is redrawn if it is currently visible.
	 *
	 * @param content
	 *          the new content for the callout.
	 * @precondition -
	 */
    public void setContent(View content) {
        ArgumentChecks.checkNotNull(content, "contentView");

        this.content = content;

        // check if callout is showing and update View
        if (showing) {
        	mCalloutView.setContentView(this.content);
        }
    }

	/**
	 * If set to <code>true</code>, the callout's {@link CalloutView} will not receive motion events and allow them to
	 * pass through to the {@link MapView}. Only applies while the callout is visible. The default value is
	 * <code>false</code>.
	 *
	 * @param pass
	 *          if <code>true</code>, touch events pass to the MapView.
	 */
	public void setPassTouchEventsToMapView(final boolean pass) {
		passTouchEvents = pass;
	}

	/**
	 * Sets show options that control how the callout appears to the user.
	 *
	 * @param showOptions
	 *          show options that control how the callout appears to the user
	 * @throws IllegalArgumentException
	 *           showOptions is null
	 */
	public void setShowOptions(final ShowOptions showOptions) {
		ArgumentChecks.checkNotNull(showOptions, "showOptions");
        this.showOptions = showOptions;
	}

	/**
	 * Sets the style of the callout. The callout is redrawn if it is currently visible.
	 *
	 * @param style
	 *          the style of the callout
	 * @throws IllegalArgumentException
	 *           if style is <code>null</code>
	 */
	public void setStyle(final Style style) {
        ArgumentChecks.checkNotNull(style, "style");

		this.style = style;

        // check if callout is showing and update
        if (showing) {
        	mCalloutView.updateLayout();
        }
	}

	/**
	 * Shows this callout at the given location with the given content View using the current CalloutStyle (if set).
	 *
	 * @param content
	 *          the content View to display.
	 * @param location
	 *          the location on the MapView where the callout emanates.
	 */
	public void show(final View content, final Point location) {
		ArgumentChecks.checkNotNull(content, "contentView");
		ArgumentChecks.checkNotNull(location, "location");


        // Detaches first, so updateLayout does not move the callout back to a previously attached
        // element.
        mGeoElement = null;
        mTapLocation = null;
		showAt(content, location);
	}

    /**
     * Shows this callout at the GeoElement location with the given content View using the current CalloutStyle (if set).
     *
     * @param content
     *          the content View to display.
     * @param geoElement
     *          the GeoElement with which the callout is associated.
     * @param tapLocation
     *          The user's tap point on-screen.
     */
    public void show(final View content, final GeoElement geoElement, final Point tapLocation) {
        ArgumentChecks.checkNotNull(content, "contentView");
        ArgumentChecks.checkNotNull(geoElement, "geoElement");

        mGeoElement = geoElement;
        mTapLocation = tapLocation;

        final Point location = this.mGeoElement.computeCalloutLocation(tapLocation, mapView);
        showAt(content, location);

    }

	/**
	 * Shows the callout with the current content at the current location using the current CalloutStyle (if set).
	 *
	 * The content view and location must have been set before this method is called.
	 *
	 * @throws IllegalStateException
	 * 			if either the content view or location is null
	 */
	public void show() {
        // The location and content may have been set by the setters or by an earlier show call.
        if (content != null && location != null) {
            showAt(content, location);
        } else {
            throw new IllegalStateException("Content and either location or GeoElement must be set before calling Callout.show()");
        }
    }

	/**
	 * Does the actual work of showing content at a location.
	 *
	 * @param content View shown in callout
	 * @param location location of callout
	 */
    private void showAt(final View content, final Point location) {
        this.location = location;
        this.content = content;
        mCalloutView.setContentView(content);

        if (showOptions.isRecenterMap()) {
            if (showOptions.isAnimateRecenter()) {
                // Shows only after the recenter animation finishes, whether or not it succeeds.
                // The done listener always calls makeVisible.
                mFutureForMapRecenter = mapView.setViewpointCenterAsync(this.location);
                mFutureForMapRecenter.addDoneListener(new Runnable() {
                    @Override public void run() {
                        showCallout(Callout.this);
                        setFutureForMapRecenter(Callout.this, null);
                    }
                });
            } else {
                // Keeps the current scale, so only the centre moves.
                final Viewpoint vp = new Viewpoint(this.location, mapView.getMapScale());
                mapView.setViewpoint(vp);
                makeVisible();
            }
        } else {
            makeVisible();
        }
    }

    public static ListenableFuture setFutureForMapRecenter(Callout callout, ListenableFuture futureForMapRecenter) {
        callout.mFutureForMapRecenter = futureForMapRecenter;
        return futureForMapRecenter;
    }

    public static void showCallout(Callout callout) {
        callout.makeVisible();
    }

    private void makeVisible() {
        if (mCalloutView.mHideAnimator != null) {
            mCalloutView.mHideAnimator.cancel();
        }
        mCalloutView.setVisibility(View.VISIBLE);
        showing = true;

        if (showOptions.isAnimateCallout()) {
            mCalloutView.showAnimated();
        }
    }

    /**
	 * Dismisses this callout.
	 */
	public void dismiss() {
        // Does nothing when already hidden. An animated hide keeps the view VISIBLE until it ends,
        // but the showing flag is cleared at once.
        if (mCalloutView.getVisibility() == View.VISIBLE) {
            if (showOptions.isAnimateCallout()) {
                mCalloutView.hideAnimated();
            } else {
                mCalloutView.setVisibility(View.GONE);
            }
            showing = false;
        }
	}

	/**
	 * Forces a redraw of the callout on the next pass.
	 */
	public void refresh() {
        mCalloutView.updateLayout();
	}

    /**
     * The direction in which the callout extends past an edge of the map view.
     */
    public enum Direction {
        /** Extends past the bottom edge. */
        DOWN,

        /** Extends past the top edge. */
        UP,

        /** Extends past the left edge. */
        LEFT,

        /** Extends past the right edge. */
        RIGHT;
    }

	/**
	 * Describes the visual style of a Callout.
	 */
	public static final class Style {

		// Default values for style properties
		private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
		private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
		private static final int DEFAULT_BORDER_WIDTH = 2;
		private static final int DEFAULT_CORNER_RADIUS = 10;
		private static final int DEFAULT_LEADER_LENGTH = 12;
		private static final int DEFAULT_LEADER_WIDTH = 12;
		private static final int DEFAULT_MAX_SIZE = 0;

		/**
		 * Describes the possible positions of the Callout leader or arrow.
		 */
		public enum LeaderPosition {
			/** The leader appears at the top left of the Callout. */
			UPPER_LEFT_CORNER(0),

			/** The leader appears at the top middle of the Callout. */
			UPPER_MIDDLE(1),

			/** The leader appears at the top right of the Callout. */
			UPPER_RIGHT_CORNER(2),

			/** The leader appears at the right middle of the Callout. */
			RIGHT_MIDDLE(3),

			/** The leader appears at the bottom right of the Callout. */
			LOWER_RIGHT_CORNER(4),

			/** The leader appears at the bottom middle of the Callout. */
			LOWER_MIDDLE(5),

			/** The leader appears at the bottom left of the Callout. */
			LOWER_LEFT_CORNER(6),

			/** The leader appears at the left middle of the Callout. */
			LEFT_MIDDLE(7),

			/** The leader will placed at the best position in the MapView without causing the Callout to be clipped. */
			AUTOMATIC(8);

			/** Value of the corresponding enum (private backing enum). */
			private int mValue;

			/**
			 * Constructs a LeaderPosition with the specified value.
			 *
			 * @param val
			 *          the value of this enum.
			 */
			private LeaderPosition(final int val) {
				mValue = val;
			}

			/**
			 * Returns the value of the enum.
			 *
			 * @return the value of the enum.
			 */
			public int getValue() {
				return mValue;
			}
		}

		/** The LeaderPosition that will be used if no other has been requested or read from a style. */
		static final LeaderPosition defaultLeaderPosition = LeaderPosition.LOWER_MIDDLE;

		/** The display density of the device on which this style was created. */
		private final float mDisplayDensity;

		/** The smallest display dimension of the device on which this style was created. */
		private final float mDisplayLesserDimensionDips;

		/** Backing field for the BackgroundColor property. */
		private int mBackgroundColor = DEFAULT_BACKGROUND_COLOR;

		/** Backing field for the BorderColor property. */
		private int mBorderColor = DEFAULT_BORDER_COLOR;

		/** Backing field for the BorderWidth property. */
		private int mBorderWidth = DEFAULT_BORDER_WIDTH;

		/** Backing field for the CornerRadius property. */
		private int mCornerRadius = DEFAULT_CORNER_RADIUS;

		/** Backing field for the MaxHeight property. */
		private int mMaxHeight = DEFAULT_MAX_SIZE;

		/** Backing field for the MaxWidth property. */
		private int mMaxWidth = DEFAULT_MAX_SIZE;

		/** Backing field for the MinHeight property. */
		private int mMinHeight = DEFAULT_MAX_SIZE;

		/** Backing field for the MinWidth property. */
		private int mMinWidth = DEFAULT_MAX_SIZE;

		/** Backing field for the LeaderLength property. */
		private int mLeaderLength = DEFAULT_LEADER_LENGTH;

		/** Backing field for the LeaderPosition property. */
		private LeaderPosition mLeaderPosition = defaultLeaderPosition;

		/** Backing field for the LeaderWidth property. */
		private int mLeaderWidth = DEFAULT_LEADER_WIDTH;

		/**
		 * Constructs a default Style.
		 *
		 * @param context
		 *          the context.
		 */
		public Style(final Context context) {
			mDisplayDensity = context.getResources().getDisplayMetrics().density;
			mDisplayLesserDimensionDips = SymbolImageHelper.getDisplayLesserDimensionDips(context);
		}

		/**
		 * Constructs a Style via a style resource.
		 *
		 * @param context
		 *          the context.
		 * @param resId
		 *          the resource ID.
		 */
		public Style(final Context context, final int resId) {
			this(context);

			// load the style via an XmlParser
			XmlResourceParser parser;
			// Starts as END_DOCUMENT, so a missing resource or a parse failure leaves the defaults
			// in place. A read failure keeps the last event, and a START_TAG found before the
			// failure still applies.
			int eventType = XmlPullParser.END_DOCUMENT;
			try {
				parser = context.getResources().getXml(resId);
			} catch (final Resources.NotFoundException e) {
				parser = null; // leave the new style object as-is
			}

			if (parser != null) {
				try {
					do {
						eventType = parser.next();
					} while (eventType != XmlPullParser.END_DOCUMENT
							&& (eventType != XmlPullParser.START_TAG || !parser.getName().equals("calloutStyle")));
				} catch (final Resources.NotFoundException | XmlPullParserException | IOException e) {
					// keep the last event type that was read
				}
			}

			if (eventType != XmlPullParser.END_DOCUMENT) {
				final AttributeSet attrs = Xml.asAttributeSet(parser);

				// retrieve each corresponding attribute and use defaults if necessary
				this.setBackgroundColor(readColorAttribute(context, attrs, "backgroundColor", DEFAULT_BACKGROUND_COLOR));
				this.setBorderColor(readColorAttribute(context, attrs, "borderColor", DEFAULT_BORDER_COLOR));
				this.setBorderWidth(attrs.getAttributeIntValue(null, "borderWidth", DEFAULT_BORDER_WIDTH));
				this.setCornerRadius(attrs.getAttributeIntValue(null, "cornerRadius", DEFAULT_CORNER_RADIUS));
				this.setMaxHeight(attrs.getAttributeIntValue(null, "maxHeight", DEFAULT_MAX_SIZE));
				this.setMaxWidth(attrs.getAttributeIntValue(null, "maxWidth", DEFAULT_MAX_SIZE));
				this.setMinHeight(attrs.getAttributeIntValue(null, "minHeight", DEFAULT_MAX_SIZE));
				this.setMinWidth(attrs.getAttributeIntValue(null, "minWidth", DEFAULT_MAX_SIZE));
				this.setLeaderLength(attrs.getAttributeIntValue(null, "leaderLength", DEFAULT_LEADER_LENGTH));
				this.setLeaderWidth(attrs.getAttributeIntValue(null, "leaderWidth", DEFAULT_LEADER_WIDTH));
				this.setLeaderPosition(readLeaderPosition(attrs));
			}

			if (parser != null) {
				parser.close();
			}
		}

		/**
		 * Gets the background color of the callout that is showing.
		 *
		 * @return the background color of the callout that is showing.
		 */
		public int getBackgroundColor() {
			return mBackgroundColor;
		}

		/**
		 * Gets the border color of the callout that is showing.
		 *
		 * @return the border color of the callout that is showing.
		 */
		public int getBorderColor() {
			return mBorderColor;
		}

		/**
		 * Gets the border width of the callout that is showing.
		 *
		 * @return the border width of the callout that is showing.
		 */
		public int getBorderWidth() {
			return mBorderWidth;
		}

		/**
		 * Gets the corner radius of the callout that is showing.
		 *
		 * @return the corner radius of the callout that is showing.
		 */
		public int getCornerRadius() {
			return mCornerRadius;
		}

		/**
		 * Gets the leader length of the callout that is showing.
		 *
		 * @return the leader length of the callout that is showing.
		 */
		public int getLeaderLength() {
			return mLeaderLength;
		}

		/**
		 * Gets the leader position of the callout that is showing.
		 *
		 * @return the leader position of the callout that is showing.
		 */
		public LeaderPosition getLeaderPosition() {
			return mLeaderPosition;
		}

		/**
		 * Gets the leader width of the callout that is showing.
		 *
		 * @return the leader width of the callout that is showing.
		 */
		public int getLeaderWidth() {
			return mLeaderWidth;
		}

		/**
		 * Gets the maximum height of the callout that is showing.
		 *
		 * @return the maximum height of the callout that is showing.
		 */
		public int getMaxHeight() {
			return mMaxHeight;
		}

		/**
		 * Gets the maximum width of the callout that is showing.
		 *
		 * @return the maximum width of the callout that is showing.
		 */
		public int getMaxWidth() {
			return mMaxWidth;
		}

		/**
		 * Gets the minimum height of the callout that is showing.
		 *
		 * @return the minimum height of the callout that is showing.
		 */
		public int getMinHeight() {
			// minimum height must be at least as big as both corner radii plus the border
			return Math.max(mMinHeight, mBorderWidth + mCornerRadius * 2);
		}

		/**
		 * Gets the minimum width of the callout that is showing.
		 *
		 * @return the minimum width of the callout that is showing.
		 */
		public int getMinWidth() {
			// minimum width must be at least as big as both corner radii plus the border
			return Math.max(mMinWidth, mBorderWidth + mCornerRadius * 2);
		}

		/**
		 * Gets the border width of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled border width of the callout that is showing.
		 */
		public int getScaledBorderWidth() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mBorderWidth);
		}

		/**
		 * Gets the corner radius of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled corner radius of the callout that is showing.
		 */
		public int getScaledCornerRadius() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mCornerRadius);
		}

		/**
		 * Gets the leader length of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled leader length of the callout that is showing.
		 */
		public int getScaledLeaderLength() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mLeaderLength);
		}

		/**
		 * Gets the leader width of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled leader width of the callout that is showing.
		 */
		public int getScaledLeaderWidth() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mLeaderWidth);
		}

		/**
		 * Gets the maximum height of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled maximum height of the callout that is showing.
		 */
		public int getScaledMaxHeight() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mMaxHeight);
		}

		/**
		 * Gets the maximum width of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled maximum width of the callout that is showing.
		 */
		public int getScaledMaxWidth() {
			return SymbolImageHelper.dipsToPixels(mDisplayDensity, mMaxWidth);
		}

		/**
		 * Gets the minimum height of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled minimum height of the callout that is showing.
		 */
		public int getScaledMinHeight() {
            // Uses the raised minimum height, not the stored field, so the scaled value also
            // covers the corners.
            return SymbolImageHelper.dipsToPixels(mDisplayDensity, getMinHeight());
		}

		/**
		 * Gets the minimum width of the callout that is showing, scaled using the display's density.
		 *
		 * @return the scaled minimum width of the callout that is showing.
		 */
		public int getScaledMinWidth() {
            return SymbolImageHelper.dipsToPixels(mDisplayDensity, getMinWidth());
		}

		/**
		 * Reads a color attribute. Checks to determine if it was set by a resource reference or a hard coded value.
		 *
		 * @param context
		 *          the context
		 * @param attrs
		 *          the attributes
		 * @param attrName
		 *          the attribute name
		 * @param defaultValue
		 *          the default value to use if the attribute is not set
		 * @return the attribute value (or default value if not set)
		 */
		private int readColorAttribute(final Context context, final AttributeSet attrs, final String attrName, final int defaultValue) {
			int colorRef, color = 0;
			colorRef = attrs.getAttributeResourceValue(null, attrName, -1);
			// A resource reference gives a non-negative ID. A literal value gives the default -1.
			if (colorRef >= 0) {
				try {
					color = context.getResources().getColor(colorRef);
				} catch (final Resources.NotFoundException e) {
					color = 0;
				}
			}
			// A resolved color of 0, which is fully transparent black, cannot be told apart from a
			// missing one. It falls back to the literal integer value or to the default.
			if (color == 0) {
				// this means we didn't have a resource attribute, so we either had one that we couldn't find because
				// of some error, or got a hard coded value, so use the int value instead (or default on missing
				// attribute).
				// NOTE: this will return the default value if a hard coded value is set that happens to be the same
				// “integer” value as the default, but there is currently no way around that, so we accept that.
				color = attrs.getAttributeIntValue(null, attrName, defaultValue);
			}
			return color;
		}

		/**
		 * Reads the LeaderPosition from a given set of attributes (usually from an XML resource).
		 *
		 * @param attrs
		 *          the set of attributes
		 * @return the new leader position corresponding to the given attributes (or default if none found).
		 */
		private LeaderPosition readLeaderPosition(final AttributeSet attrs) {
			// get the String:
			final String namespace = null;
			final String s = attrs.getAttributeValue(namespace, "leaderPosition");

			// connect it up:
			LeaderPosition retVal = defaultLeaderPosition;
			if (s != null) {
				try {
					// attempt a conversion:
					retVal = LeaderPosition.valueOf(s);
				} catch (final IllegalArgumentException e) {
					// There wasn't a matching value, so use the default.
				}
			}
			return retVal;
		}

		/**
		 * Ensures that a dimension parameter is non-negative and not excessively large, and returns it clamped to that
		 * range.
		 *
		 * @param value
		 *          proposed dimension
		 * @return value clamped to a reasonable range for a dimension parameter
		 */
		private int clampDimension(final int value) {
			if (value < 0) {
				return 0;
			}
			// The clamped dimensions are capped at a quarter of the smaller display side in dips.
			// For example, 360 dips gives at most 90. The maximum and minimum sizes are not
			// capped, only floored at 0.
			return Math.min(value, (int)(mDisplayLesserDimensionDips / 4.f));
		}

		/**
		 * Sets the background color of the callout.
		 *
		 * @param backgroundColor
		 *          the background color of the callout.
		 */
		public void setBackgroundColor(final int backgroundColor) {
			mBackgroundColor = backgroundColor;
		}

		/**
		 * Sets the border color of the callout.
		 *
		 * @param borderColor
		 *          the border color of the callout.
		 */
		public void setBorderColor(final int borderColor) {
			mBorderColor = borderColor;
		}

		/**
		 * Sets the border width of the callout.
		 *
		 * @param borderWidth
		 *          the border width of the callout.
		 */
		public void setBorderWidth(final int borderWidth) {
			mBorderWidth = clampDimension(borderWidth);
		}

		/**
		 * Sets the corner radius of the callout.
		 *
		 * @param cornerRadius
		 *          the corner radius of the callout.
		 */
		public void setCornerRadius(final int cornerRadius) {
			mCornerRadius = clampDimension(cornerRadius);
		}

		/**
		 * Sets the leader length of the callout.
		 *
		 * @param leaderLength
		 *          the leader length of the callout.
		 */
		public void setLeaderLength(final int leaderLength) {
			mLeaderLength = clampDimension(leaderLength);
		}

		/**
		 * Sets the leader position of the callout. Its position may change if it needs to be flipped to avoid being
		 * clipped by the {@link MapView}.
		 *
		 * @param leaderPosition
		 *          the leader position of the callout.
		 */
		public void setLeaderPosition(final LeaderPosition leaderPosition) {
			mLeaderPosition = leaderPosition;
		}

		/**
		 * Sets the leader width of the callout.
		 *
		 * @param leaderWidth
		 *          the leader width of the callout.
		 */
		public void setLeaderWidth(final int leaderWidth) {
			mLeaderWidth = clampDimension(leaderWidth);
		}

		/**
		 * Sets the maximum height of the callout. This does not apply to the content, only to the outline of the callout.
		 * Important: This value does not account for other margins or scrollbars, and so it should be set a few pixels
		 * less than the contents view frame to leave room for these items. If no maximum height is set, the map view
		 * height will determine the max height.
		 *
		 * @param maxHeight
		 *          the maximum height of the callout.
		 */
		public void setMaxHeight(final int maxHeight) {
			if (maxHeight < 0) {
				mMaxHeight = 0;
			} else {
				mMaxHeight = maxHeight;
			}
		}

		/**
		 * Sets the maximum width of the callout. This does not apply to the content, only to the outline of the callout.
		 * Important: This value does not account for other margins or scrollbars, and so it should be set a few pixels
		 * less than the contents view frame to leave room for these items. If no maximum width is set, the map view
		 * width will determine the max width.
		 *
		 * @param maxWidth
		 *          The maximum allowed width of the callout window. This does not apply to the content, only to the
		 *          outline of the callout. If no maximum width is set, the map view width will determine the max width
		 */
		public void setMaxWidth(final int maxWidth) {
			if (maxWidth < 0) {
				mMaxWidth = 0;
			} else {
				mMaxWidth = maxWidth;
			}
		}

		/**
		 * Sets the minimum height of the callout.
		 *
		 * @param minHeight
		 *          the minimum height of the callout.
		 */
		public void setMinHeight(final int minHeight) {
			if (minHeight < 0) {
				mMinHeight = 0;
			} else {
				mMinHeight = minHeight;
			}
		}

		/**
		 * Sets the minimum width of the callout.
		 *
		 * @param minWidth
		 *          the minimum width of the callout.
		 */
		public void setMinWidth(final int minWidth) {
			if (minWidth < 0) {
				mMinWidth = 0;
			} else {
				mMinWidth = minWidth;
			}
		}
	}

	/**
	 * A CalloutView is a container for the Callout contents. Its background is a Path that follows the outline of the
	 * bubble including the leader.
	 */
	public final class CalloutView extends FrameLayout {

		/** The amount of time used to animate a callout into view and out of view. */
		private static final int ANIMATION_TIME = 300;

		/** An artificial content size indicated that it was not set. */
		private static final int CONTENT_MAX_SIZE_NOT_SET = -1;

        /** Actual leader position must never be AUTOMATIC because it needs to be set to the proper corner or middle position. */
        private static final String ACTUAL_LEADER_POS_MUST_NEVER_BE_AUTOMATIC = "Actual leader position must never be AUTOMATIC";

		/** The inner frame of this view, which contains the content GUI component. */
		private final FrameLayout mInsideFrame;

		/** The last measured content view width. */
		private int mContentViewWidth;

		/** The last measured content view height. */
		private int mContentViewHeight;

		/** The pixels per virtual pixel of this device's display */
		private final float mDisplayDensity;

		/** The width of the leader arrow currently in use. */
		private int mLeaderSizeX = 0;

		/** The length of the leader arrow currently in use. */
		private int mLeaderSizeY = 0;

		/** The actual leader location measured in relation to the edges of the content bubble outline. */
		private Style.LeaderPosition mActualLeaderPosition = Style.defaultLeaderPosition;

		/** The maximum width possible for the current content. */
		private int mCurrentContentMaxWidth = CONTENT_MAX_SIZE_NOT_SET;

		/** The maximum height possible for the current content. */
		private int mCurrentContentMaxHeight = CONTENT_MAX_SIZE_NOT_SET;

		/** The bounds of the current callout background. */
		private RectF mCalloutBounds = new RectF();

		/**
		 * The location within the callout, measured in pixels from its upper-left corner, that will appear at the target
		 * location on the map.
		 */
		private PointF mAnchorPoint = new PointF(0, 0);

		/** Adjustment for leader placement with respect to location. Always zero. */
		private Point mOffset = new Point(0, 0);

		/** Flag indicating whether the current layout should be rebuilt. Default it true. */
		private boolean mForceRebuildFrame = true;

        private ViewpointChangedListener mViewpointChangedListener;

		/** The most recently started hide animation, if any. */
		private ObjectAnimator mHideAnimator;

		/**
		 * Constructs a CalloutView with the given parent view.
		 *
		 * @param context
		 *          the context.
		 */
		@TargetApi(17)
		public CalloutView(final Context context) {
			super(context);

			// A FrameLayout skips drawing by default. This is cleared so the callout's background
			// outline is painted.
			setWillNotDraw(false);

			mInsideFrame = new FrameLayout(context);
			this.addView(mInsideFrame);

			// Hidden until makeVisible. The viewpoint listener only relays layouts while the view
			// is visible.
			this.setVisibility(View.GONE);

			mDisplayDensity = context.getResources().getDisplayMetrics().density;

			// by default, display callouts in LTR layout
			setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		/**
		 * Builds the outline of the bubble, including the leader at the actual leader position, for the given size.
		 * The outline starts at the upper left corner and runs clockwise through eight points: two for each corner.
		 *
		 * @param calloutWidth the width, in pixels, of the bubble without the leader.
		 * @param calloutHeight the height, in pixels, of the bubble without the leader.
		 * @return Path which encompasses points defining the callout outline.
		 */
		private Path buildCalloutPath(final int calloutWidth, final int calloutHeight) {
			final int scaledCornerRadius = style.getScaledCornerRadius();

			final PointF[] points = {
					new PointF(0, scaledCornerRadius),
					new PointF(scaledCornerRadius, 0),
					new PointF(calloutWidth - scaledCornerRadius, 0),
					new PointF(calloutWidth, scaledCornerRadius),
					new PointF(calloutWidth, calloutHeight - scaledCornerRadius),
					new PointF(calloutWidth - scaledCornerRadius, calloutHeight),
					new PointF(scaledCornerRadius, calloutHeight),
					new PointF(0, calloutHeight - scaledCornerRadius) };

			final Path path = new Path();
			// from top left moving right
			path.moveTo(points[0].x, points[0].y);


			// compute some useful calculations to make drawing the callout outline path easier
			final float scaledLeaderWidth = style.getScaledLeaderWidth();
			final float leaderWidth2 = scaledLeaderWidth / 2.0f;
			final float leaderLength = style.getScaledLeaderLength();
			final float leaderLength2 = leaderLength / 2;
			final int scaledBorderWidth = style.getScaledBorderWidth();
			final int extraBorderWidth2 = scaledBorderWidth / 2;
			final float matchWidth2 = calloutWidth / 2.0f;
			final float matchHeight2 = calloutHeight / 2.0f;
			final float cornerInsetAngle = computeCornerInset();

			// Walks the eight outline points clockwise. Odd indices are straight edges and even
			// indices are corners, except that the index equal to the actual leader position's
			// value draws the leader instead. Corner leaders use an even index (0, 2, 4, 6) and
			// replace that corner's arc. Middle leaders use an odd index (1, 3, 5, 7) and replace
			// that edge's straight line.
			for (int i = 0; i < 8; i++) {
				// Relies on LeaderPosition values 0 to 7 matching the point indices. Reordering
				// the enum or renumbering its values would draw the leader on the wrong side.
				if (i == mActualLeaderPosition.getValue()) {
					// instead of adding points for actual segments, we make arcs and lines

					// noinspection EnumSwitchStatementWhichMissesCases
					switch (mActualLeaderPosition) {
					case LEFT_MIDDLE:
						path.lineTo(0, matchHeight2 + leaderWidth2);
						path.lineTo(-leaderLength, matchHeight2);
						path.lineTo(0, matchHeight2 - leaderWidth2);
						// LEFT_MIDDLE is index 7, the last segment. It ends at point 0 itself
						// instead of leaving the edge to path.close().
						path.lineTo(points[0].x, points[0].y);

						// The anchor is the pixel of the callout placed on the location. onLayout
						// subtracts it from the screen point, and the animations use it as the
						// pivot.
						mAnchorPoint = new PointF(0, matchHeight2 + extraBorderWidth2);
						// A left or top leader pushes the content frame right or down so the
						// content stays inside the bubble rather than over the leader.
						setInsideFramePosition(leaderLength, 0);
						setLeaderSize(leaderLength, 0);
						break;

					case LOWER_LEFT_CORNER:
						drawCornerLeader(path, points, leaderLength2, calloutWidth, calloutHeight, cornerInsetAngle);

						// Corner leaders extend only half the leader length in each axis, so the
						// bubble is offset by leaderLength2 instead of the full length.
						mAnchorPoint = new PointF(0, calloutHeight + leaderLength2 + scaledBorderWidth);
						setInsideFramePosition(leaderLength2, 0);
						setLeaderSize(leaderLength2, leaderLength2);
						break;

					case LOWER_MIDDLE:
						path.lineTo(matchWidth2 + leaderWidth2, calloutHeight);
						path.lineTo(matchWidth2, calloutHeight + leaderLength); // lower leader
						path.lineTo(matchWidth2 - leaderWidth2, calloutHeight);
						path.lineTo(points[6].x, points[6].y);

						mAnchorPoint = new PointF(matchWidth2 + extraBorderWidth2, calloutHeight + leaderLength + scaledBorderWidth);
						setInsideFramePosition(0, 0);
						setLeaderSize(0, leaderLength);
						break;

					case LOWER_RIGHT_CORNER:
						drawCornerLeader(path, points, leaderLength2, calloutWidth, calloutHeight, cornerInsetAngle);

						mAnchorPoint = new PointF(calloutWidth + leaderLength2 + scaledBorderWidth, calloutHeight + leaderLength2 + scaledBorderWidth);
						setInsideFramePosition(0, 0);
						setLeaderSize(leaderLength2, leaderLength2);
						break;

					case RIGHT_MIDDLE:
						path.lineTo(calloutWidth, matchHeight2 - leaderWidth2);
						path.lineTo(calloutWidth + leaderLength, matchHeight2); // right leader
						path.lineTo(calloutWidth, matchHeight2 + leaderWidth2);
						path.lineTo(points[4].x, points[4].y);

						mAnchorPoint = new PointF(calloutWidth + leaderLength + scaledBorderWidth, matchHeight2 + extraBorderWidth2);
						setInsideFramePosition(0, 0);
						setLeaderSize(leaderLength, 0);
						break;

					case UPPER_LEFT_CORNER:
						drawCornerLeader(path, points, leaderLength2, calloutWidth, calloutHeight, cornerInsetAngle);

						mAnchorPoint = new PointF(0, 0);
						setInsideFramePosition(leaderLength2, leaderLength2); // position the frame this many pixels south and east
						setLeaderSize(leaderLength2, leaderLength2);
						break;

					case UPPER_MIDDLE:
						path.lineTo(matchWidth2 - leaderWidth2, 0);
						path.lineTo(matchWidth2, -leaderLength); // upper leader
						path.lineTo(matchWidth2 + leaderWidth2, 0);
						path.lineTo(points[2].x, points[2].y);

						mAnchorPoint = new PointF(matchWidth2 + extraBorderWidth2, 0);
						setInsideFramePosition(0, leaderLength);
						setLeaderSize(0, leaderLength);
						break;

					case UPPER_RIGHT_CORNER:
						drawCornerLeader(path, points, leaderLength2, calloutWidth, calloutHeight, cornerInsetAngle);

						mAnchorPoint = new PointF(calloutWidth + leaderLength2 + scaledBorderWidth, 0);
						setInsideFramePosition(0, leaderLength2);
						setLeaderSize(leaderLength2, leaderLength2);
						break;

					// The actual leader position must already have been resolved from AUTOMATIC to
					// one of the eight real positions before the path is built.
					case AUTOMATIC:
						// always - DO NOT REMOVE - indicates mActualLeaderPosition not getting set to real location
						throw new IllegalStateException(ACTUAL_LEADER_POS_MUST_NEVER_BE_AUTOMATIC);

                    default:
                        break;

					}

				} else {
					// if the current side of the bubble is not the actual leader position, we add a corner or a line
					// to the mCalloutBounds path

					// draw a line if the index is odd
					if ((i & 1) != 0 && i < 7) {
						path.lineTo(points[i + 1].x, points[i + 1].y);
					} else if (i < 7) {
						// draw the arcs for the corners
						final float top = Math.min(points[i].y, points[i + 1].y);
						final float bottom = Math.max(points[i].y, points[i + 1].y);
						final float left = Math.min(points[i].x, points[i + 1].x);
						final float right = Math.max(points[i].x, points[i + 1].x);

						RectF arcBounds;
						float startAngle;

						switch (i) {
						case 0: // upper left
							startAngle = -180;
							// The arc's oval is twice the corner's inset box, so a 90-degree sweep
							// traces the quarter circle of radius scaledCornerRadius. For example,
							// with radius 10, points (0,10) and (10,0) give the oval
							// (0,0)-(20,20).
							arcBounds = new RectF(left, top, right + (right - left), bottom + (bottom - top));
							break;

						case 2: // upper right
							startAngle = -90;
							arcBounds = new RectF(left - (right - left), top, right, bottom + (bottom - top));
							break;

						case 4: // lower right
							startAngle = 0;
							arcBounds = new RectF(left - (right - left), top - (bottom - top), right, bottom);
							break;

						case 6: // lower left
							startAngle = 90;
							arcBounds = new RectF(left, top - (bottom - top), right + (right - left), bottom);
							break;

                        default:
                            startAngle = 0;
                            arcBounds = new RectF(left, top, right, bottom);
                            break;
						}

						// Android measures angles clockwise from the positive x axis. A start of
						// -180 begins at the left of the oval, so the sweep runs from point i to
						// point i+1 in the clockwise direction of the outline.
						path.arcTo(arcBounds, startAngle, 90);
					}
				}
			}
			path.close();	// close the outline to ensure connection between first and last points

			return path;
		}

		/**
		 * Draws the corner of the outline that carries the leader, at the actual leader position.
		 *
		 * @param path
		 *          the outline path being built.
		 * @param points
		 *          the outline points.
		 * @param leaderLength2
		 *          half of the scaled leader length.
		 * @param calloutWidth
		 *          the width of the bubble.
		 * @param calloutHeight
		 *          the height of the bubble.
		 * @param cornerInsetAngle
		 *          the sweep angle of the arc on each side of the leader.
		 */
		private void drawCornerLeader(final Path path, final PointF[] points, final float leaderLength2,
				final int calloutWidth, final int calloutHeight, final float cornerInsetAngle) {
			final int start = mActualLeaderPosition.getValue();
			final int end = start + 1;
			float top = Math.min(points[start].y, points[end].y);
			float bottom = Math.max(points[start].y, points[end].y);
			float left = Math.min(points[start].x, points[end].x);
			float right = Math.max(points[start].x, points[end].x);

			final float tipX;
			final float tipY;
			final float startAngle;

			switch (mActualLeaderPosition) {
			case UPPER_LEFT_CORNER:
				right += right - left;
				bottom += bottom - top;
				tipX = -leaderLength2;
				tipY = -leaderLength2;
				startAngle = -180;
				break;

			case LOWER_LEFT_CORNER:
				right += right - left;
				top -= bottom - top;
				tipX = -leaderLength2;
				tipY = calloutHeight + leaderLength2;
				startAngle = 90;
				break;

			case UPPER_RIGHT_CORNER:
				left -= right - left;
				bottom += bottom - top;
				tipX = calloutWidth + leaderLength2;
				tipY = -leaderLength2;
				startAngle = -90;
				break;

			// The Android angle convention makes start angle 0 the lower right, 90 the lower left,
			// -90 the upper right and -180 the upper left. The oval is doubled away from the
			// corner in the same way as in buildCalloutPath.
			case LOWER_RIGHT_CORNER:
				left -= right - left;
				top -= bottom - top;
				tipX = calloutWidth + leaderLength2;
				tipY = calloutHeight + leaderLength2;
				startAngle = 0;
				break;

			default:
				throw new IllegalStateException("Actual leader position must be a corner in drawCornerWithLeader()");
			}

			// A zero or negative inset angle means the leader is at least as wide as the corner
			// arc. In that case the corner is replaced by two straight lines through the tip.
			if (cornerInsetAngle <= 0) {
				path.lineTo(tipX, tipY);
				path.lineTo(points[end].x, points[end].y);
			} else {
				// The corner is drawn in two parts. The first part sweeps cornerInsetAngle from
				// the arc start, then a line runs to the tip. The second arc starts at startAngle
				// + 90 - cornerInsetAngle, so together the two pieces leave a gap in the middle of
				// the corner for the leader.
				path.arcTo(new RectF(left, top, right, bottom), startAngle, cornerInsetAngle);
				path.lineTo(tipX, tipY);
				path.arcTo(new RectF(left, top, right, bottom), startAngle + 90 - cornerInsetAngle, cornerInsetAngle);
			}
		}

		/**
		 * Computes the sweep angle, in degrees, of the arc on each side of a leader drawn in a corner.
		 *
		 * @return the sweep angle of each arc.
		 */
		private float computeCornerInset() {
			// The quarter-circle length of the corner is r*pi/2. For example, a radius of 20 px
			// gives about 31.4 px.
			final float cornerArcLength = style.getScaledCornerRadius() * (float) Math.PI / 2.0f;
			// This is the share of the 90 degrees not covered by the leader width, split evenly
			// between the two sides. For example, radius 20 px and leader width 12 px give (90 -
			// 12*90/31.4)/2, about 27.8 degrees per side. The result goes negative when the leader
			// is wider than the arc.
			return (90.0f - style.getScaledLeaderWidth() * 90 / cornerArcLength) / 2.0f;
		}

		/**
		 * Sets the position of the inside frame, which contains the actual view contents.
		 *
		 * @param left
		 *          left support pixels.
		 * @param top
		 *          top support pixels.
		 */
		private void setInsideFramePosition(final float left, final float top) {
			mInsideFrame.setTranslationX(left);
			mInsideFrame.setTranslationY(top);
		}

		/**
		 * Sets the size of the leader arrow.
		 *
		 * @param width
		 *          the width of the leader arrow, in pixels.
		 * @param height
		 *          the height of the leader arrow, in pixels.
		 */
		private void setLeaderSize(final float width, final float height) {
			mLeaderSizeX = (int)width;
			mLeaderSizeY = (int)height;
		}

		/**
		 * Rebuilds the background shape (taking the border color into account) using the current instance sizing
		 * parameters.
		 */
		@TargetApi(16)
		private void rebuildFrame() {
            int scaledCornerRadius = style.getScaledCornerRadius();
            // The maximum bubble size is the content maximum plus both corner radii. This keeps
            // the min() below on the same basis as the content width plus 2r.
            int maxContentWidth = getMaxContentWidth() + scaledCornerRadius * 2;
			int maxContentHeight = getMaxContentHeight() + scaledCornerRadius * 2;
			int measuredMinWidth = Math.min(style.getScaledMinWidth(), maxContentWidth);
			int measuredMinHeight = Math.min(style.getScaledMinHeight(), maxContentHeight);

			if (content != null) {
				if (content.getMeasuredWidth() != 0) {
					// don't let measured width exceed the maximum set
					measuredMinWidth = Math.max(Math.min(content.getMeasuredWidth() + scaledCornerRadius * 2, maxContentWidth),
							measuredMinWidth);
				}
				if (content.getMeasuredHeight() != 0) {
					// don't let measured height exceed the maximum set
					measuredMinHeight = Math.max(Math.min(content.getMeasuredHeight() + scaledCornerRadius * 2, maxContentHeight),
							measuredMinHeight);
				}
			}

			// The path is built with the minimum dimensions after they have been raised to fit the
			// measured content, including a margin for the corner radii. For example, content 200
			// px wide with radius 10 gives a bubble 220 px wide, unless it is capped by the
			// maximum.
			final Path path = buildCalloutPath(measuredMinWidth, measuredMinHeight);
			path.computeBounds(mCalloutBounds, true);

			// make the bounding box big enough to contain a full stroke
			final int borderWidth = style.getScaledBorderWidth();
			// A stroke extends half its width outside the path. Outsetting by half the border
			// keeps the border from being clipped. Integer division rounds it down, so a 3 px
			// border grows each side by 1 px.
			final float strokeInset = -(borderWidth / 2);
			mCalloutBounds.inset(strokeInset, strokeInset);

			// move the path so that its bounds start at the origin
			path.offset(-mCalloutBounds.left, -mCalloutBounds.top);

			// build the PathShape and ShapeDrawable
			final PathShape shape = new PathShape(path, mCalloutBounds.width(), mCalloutBounds.height());
			final CalloutBackground background = new CalloutBackground(shape, style.getBackgroundColor(), style.getBorderColor(), borderWidth);

			this.setBackground(background);

			// Cleared here so that onMeasure skips the rebuild until updateLayout or a size change
			// sets the flag again.
			mForceRebuildFrame = false;
		}

		/**
		 * Convenience method to sets the content view. There is usually no need to call this method directly.
		 *
		 * @param contentView
		 *          the content view.
		 */
		public void setContentView(final View contentView) {
			// remove any previous content views
			mInsideFrame.removeAllViews();

			// add the new content GUI component
			mInsideFrame.addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			setRtlLayoutDirection(contentView);
			updateLayout();
		}

		@TargetApi(17)
		private void setRtlLayoutDirection(final View contentView) {
			if (contentView != null) {
				// The outer callout is fixed LTR so the leader geometry holds. The content itself
				// follows the locale's direction.
				contentView.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
			}
		}

		/**
		 * Updates the leader position of this view, as needed, to avoid being clipped by screen / map view edges. Note
		 * that this does not change the style's leader position, but rather an internal member. The rebuildFrame method
		 * should be called if this method causes a layout recalculation.
		 *
		 * @return true if the leader position was updated, false if not or if the leader position hasn't been set to
		 *         LeaderPosition.AUTOMATIC
		 */
		private boolean updateLeaderPosition() {
			boolean directionFound = false;

			if (style.getLeaderPosition() == Style.LeaderPosition.AUTOMATIC) {
				final Rect leaderRect = getLeaderRect();
				// locationToScreen can return null. In that case no flip is attempted and the
				// current actual position is kept.
				final android.graphics.Point pt = mapView.locationToScreen(location);

				if (pt != null) {
					// The right and bottom bounds are the view's edge minus its view insets in
					// dips, converted to pixels, when those insets are valid. Otherwise they are
					// the raw edge. The left and top bounds are the inset or 0.
					if (pt.x + leaderRect.right > (mapView.isViewInsetsValid() ?
                            mapView.getWidth() - SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView.getViewInsetRight()) : mapView.getWidth()) ) {
						directionFound = tryFlipLeader(Direction.RIGHT, leaderRect, pt);

					} else if (pt.x + leaderRect.left < (mapView.isViewInsetsValid() ? SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView
							.getViewInsetLeft()) : 0)) {
						directionFound = tryFlipLeader(Direction.LEFT, leaderRect, pt);
					}
					if (pt.y + leaderRect.bottom > (mapView.isViewInsetsValid() ? mapView.getHeight()
                            - SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView.getViewInsetBottom()) : mapView.getHeight())) {
						directionFound |= tryFlipLeader(Direction.DOWN, leaderRect, pt);

					} else if (pt.y + leaderRect.top < (mapView.isViewInsetsValid() ? SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView
							.getViewInsetTop()) : 0)) {
						directionFound |= tryFlipLeader(Direction.UP, leaderRect, pt);
					}
				}
			}

			return directionFound;
		}

		/**
		 * Attempts to reset the actual leader position of this callout in an effort to avoid obstruction of the
		 * contained content.
		 *
		 * @param dir
		 *          the direction in which the callout is clipped
		 * @param leaderRect
		 *          the callout bounds relative to the anchor point
		 * @param pt
		 *          the screen point of the callout location
		 * @return whether the leader direction was flipped or not
		 */
		private boolean tryFlipLeader(final Direction dir, final Rect leaderRect, final android.graphics.Point pt) {
			final int mapWidth = mapView.getWidth();
			final int mapHeight = mapView.getHeight();
			final double mapHCenter = pt.x;
			final double mapVCenter = pt.y;
			// When the callout fits in half the map along an axis, a flip is always allowed.
			// Otherwise the leader moves only if the location is far enough across the map, in
			// thirds or halves, that the flipped side has more room.
			final boolean fitsHorizontally = leaderRect.width() <= mapWidth / 2;
			final boolean fitsVertically = leaderRect.height() <= mapHeight / 2;

			boolean successfulFlip = false;

			//noinspection EnumSwitchStatementWhichMissesCases
			switch (dir) {
			case UP:
				switch (mActualLeaderPosition) {
				case LOWER_RIGHT_CORNER:
					// Each flip moves the leader one step around the bubble, from a corner to the
					// middle of a side or from a middle to a corner. A callout clipped far across
					// the map may need several layout passes to settle.
					successfulFlip = fitsVertically || mapVCenter < (mapHeight * 2 / 3);
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.RIGHT_MIDDLE);
					}
					break;

				case RIGHT_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter < mapHeight / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_RIGHT_CORNER);
					}
					break;

				case LOWER_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter < mapHeight / 2;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_MIDDLE);
					}
					break;

				case LEFT_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter < mapHeight / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_LEFT_CORNER);
					}
					break;

				case LOWER_LEFT_CORNER:
					successfulFlip = fitsVertically || mapVCenter < mapHeight * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LEFT_MIDDLE);
					}
					break;

                default:
                    break;

				}
				break;

			case DOWN:
				switch (mActualLeaderPosition) {
				case UPPER_RIGHT_CORNER:
					// The integer arithmetic truncates. For example, a height of 1000 gives 333,
					// so a location at y 334 allows a flip away from UPPER_RIGHT_CORNER.
					successfulFlip = fitsVertically || mapVCenter > mapHeight / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.RIGHT_MIDDLE);
					}
					break;

				case RIGHT_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter > mapHeight * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_RIGHT_CORNER);
					}
					break;

				case LEFT_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter > mapHeight * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_LEFT_CORNER);
					}
					break;

				case UPPER_MIDDLE:
					successfulFlip = fitsVertically || mapVCenter > mapHeight / 2;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_MIDDLE);
					}
					break;

				case UPPER_LEFT_CORNER:
					successfulFlip = fitsVertically || mapVCenter > mapHeight / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LEFT_MIDDLE);
					}
					break;

                default:
                    break;
				}

				break;

			case RIGHT:
				switch (mActualLeaderPosition) {
				case UPPER_LEFT_CORNER:
					successfulFlip = fitsHorizontally || mapHCenter > mapWidth / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_MIDDLE);
					}
					break;

				case LEFT_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter > mapWidth / 2;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.RIGHT_MIDDLE);
					}
					break;

				case LOWER_LEFT_CORNER:
					successfulFlip = fitsHorizontally || mapHCenter > mapWidth / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_MIDDLE);
					}
					break;

				case UPPER_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter > mapWidth * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_RIGHT_CORNER);
					}
					break;

				case LOWER_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter > mapWidth * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_RIGHT_CORNER);
					}
					break;

                default:
                    break;
				}

				break;

			case LEFT:
				switch (mActualLeaderPosition) {
				case UPPER_RIGHT_CORNER:
					successfulFlip = fitsHorizontally || mapHCenter < mapWidth * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_MIDDLE);
					}
					break;

				case LOWER_RIGHT_CORNER:
					successfulFlip = fitsHorizontally || mapHCenter < mapWidth * 2 / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_MIDDLE);
					}
					break;

				case UPPER_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter < mapWidth / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.UPPER_LEFT_CORNER);
					}
					break;

				case LOWER_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter < mapWidth / 3;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LOWER_LEFT_CORNER);
					}
					break;

				case RIGHT_MIDDLE:
					successfulFlip = fitsHorizontally || mapHCenter < mapWidth / 2;
					if (successfulFlip) {
						successfulFlip = setActualLeaderPosition(Style.LeaderPosition.LEFT_MIDDLE);
					}
					break;

                default:
                    break;
				}
				break;
            default:
                break;
		}

		return successfulFlip;
	}

    /**
     * Updates actual leader position and returns true. Note: this method can not fail, so it
     * always evaluates to true. This allows it to be combined as a conditional statement with
     * other method calls.
     *
     * @param position
     *          the new actual leader position.
     * @return true always.
     */
    private boolean setActualLeaderPosition(Style.LeaderPosition position) {
        mActualLeaderPosition = position;
        return true;
    }

		/**
		 * Retrieves the callout bounds relative to its anchor point for the actual leader position.
		 *
		 * @return the Rect of the callout bounds relative to the anchor point.
		 */
		private Rect getLeaderRect() {
			// Gives the bubble's extent relative to the anchor, using the bounds from the previous
			// rebuild. For example, LOWER_MIDDLE on a 200x100 box gives (-100,-100)-(100,0).
			// Adding the location's screen point tests each edge.
			Rect bounds = new Rect();
			// noinspection EnumSwitchStatementWhichMissesCases
			switch (mActualLeaderPosition) {
			case LOWER_LEFT_CORNER:
				bounds = new Rect(0, (int) -mCalloutBounds.height(), (int) mCalloutBounds.width(), 0);
				break;

			case LOWER_MIDDLE:
				bounds = new Rect(-(int) mCalloutBounds.width() / 2, (int) -mCalloutBounds.height(), (int) mCalloutBounds.width() / 2, 0);
				break;

			case LOWER_RIGHT_CORNER:
				bounds = new Rect(-(int) mCalloutBounds.width(), (int) -mCalloutBounds.height(), 0, 0);
				break;

			case RIGHT_MIDDLE:
				bounds = new Rect(-(int) mCalloutBounds.width(), -(int) mCalloutBounds.height() / 2, 0, (int) (mCalloutBounds.height() / 2.0f));
				break;

			case UPPER_LEFT_CORNER:
				bounds = new Rect(0, 0, (int) mCalloutBounds.width(), (int) mCalloutBounds.height());
				break;

			case UPPER_MIDDLE:
				bounds = new Rect(-(int) mCalloutBounds.width() / 2, 0, (int) mCalloutBounds.width() / 2, (int) mCalloutBounds.height());
				break;

			case UPPER_RIGHT_CORNER:
				bounds = new Rect(-(int) mCalloutBounds.width(), 0, 0, (int) mCalloutBounds.height());
				break;

			case LEFT_MIDDLE:
				bounds = new Rect(0, -(int) mCalloutBounds.height() / 2, (int) mCalloutBounds.width(), (int) (mCalloutBounds.height() / 2.0f));
				break;

			case AUTOMATIC:
				// the actual leader position must always be a real position; this indicates a logic error
				throw new IllegalStateException(ACTUAL_LEADER_POS_MUST_NEVER_BE_AUTOMATIC);
            default:
                break;

			}

			return bounds;
		}

		/**
		 * This method requests the layout cycle, to be run later on in the interface thread. It is generally not
		 * necessary to call this directly; the viewpoint listener added by {@link #addViewpointListener()} does.
		 *
		 */
		public void updateLayout() {
			// For callouts attached to a GeoElement, the location is recomputed on every layout
			// request so the callout follows the element after viewpoint changes.
			if (readGeoElement(Callout.this) != null) {
				// update the location (in case it has moved since the last pass and is still selected)
				location = readGeoElement(Callout.this).computeCalloutLocation(readTapLocation(Callout.this), mapView);
			}

			// check for automatic leader position
			if (style.getLeaderPosition() != Style.LeaderPosition.AUTOMATIC) {
				// reset the actual leader position to a known useful value if automatic leader positions are not wanted
				mActualLeaderPosition = style.getLeaderPosition();
			}
            // there needs to be a layout pass because we may have changed the size of the primary child view
            mForceRebuildFrame = true;

            this.requestLayout();
		}

        public void addViewpointListener() {
                // Listen for changes to the viewpoint so the callout can be rebuilt if needed
                mViewpointChangedListener = new ViewpointChangedListener() {
                    @Override
                    public void viewpointChanged(final ViewpointChangedEvent event) {
						// only update while the callout is visible
                        if (getVisibility() == View.VISIBLE) {
                            updateLayout();
                        }
                    }
                };

                mapView.addViewpointChangedListener(mViewpointChangedListener);
        }

		/**
		 * Retrieves the maximum allowed width available for the GUI component displayed using this callout style.
		 *
		 * @return the maximum width of the entire callout, including its border and the leader.
		 */
		private int getMaxContentWidth() {
			final int paddingBetweenItems = style.getScaledBorderWidth() + (style.getScaledCornerRadius() * 2);
			// The margin reserves three leader lengths plus the border and both corner radii. For
			// example, leader 24, border 4 and radius 20 give 72+44 = 116 px.
			final int totalMarginSize = (style.getScaledLeaderLength() * 3) + paddingBetweenItems;
			int availableSpace = mapView.getWidth();
			// Before the map view is laid out, its width is 0, so the display width is used
			// instead.
			if (availableSpace == 0) {
				final DisplayMetrics metrics = SymbolImageHelper.getDisplayMetrics(getContext());
				availableSpace = (int) (metrics.widthPixels);
			}

			// this is the base maximum width
            if (mapView.isViewInsetsValid()) {
                availableSpace -= SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView.getViewInsetLeft()
                        + mapView.getViewInsetRight());
            }
			availableSpace -= totalMarginSize;

			// this is the user-set maximum width
			final int maxWidth = style.getScaledMaxWidth() - totalMarginSize;

			// the user might not have set it or it might have wound up larger than the remaining screen area
			if (maxWidth > 0 && maxWidth < availableSpace) {
				availableSpace = maxWidth;
			}

			return availableSpace;
		}

		/**
		 * Retrieves the maximum allowed height available for the GUI component displayed using this callout style.
		 *
		 * @return the maximum height of the entire callout, including its border and the leader.
		 */
		private int getMaxContentHeight() {
			final int paddingBetweenItems = style.getScaledBorderWidth() + (style.getScaledCornerRadius() * 2);
			final int totalMarginSize = (style.getScaledLeaderLength() * 3) + paddingBetweenItems;
			int availableSpace = mapView.getHeight();
			if (availableSpace == 0) {
				final DisplayMetrics metrics = SymbolImageHelper.getDisplayMetrics(getContext());
				availableSpace = (int) (metrics.heightPixels);
			}

			// this will be the base maximum height
            if (mapView.isViewInsetsValid()) {
                availableSpace -= SymbolImageHelper.dipsToPixels(mDisplayDensity, mapView.getViewInsetTop()
                        + mapView.getViewInsetBottom());
            }
			availableSpace -= totalMarginSize;

			// this is the style-set maximum height
			final int maxHeight = style.getScaledMaxHeight() - totalMarginSize;

			// it either wasn't user provided or is larger than the remaining screen area
			if (maxHeight > 0 && maxHeight < availableSpace) {
				// This follows the same rules as the width. A maximum height that is unset, too
				// small for the margins or larger than the space left is ignored.
				availableSpace = maxHeight;
			}

			return availableSpace;
		}

		/**
		 * Measures the content based on the parent view's dimensions.
		 *
		 * @param maxWidth
		 *          maximum allowable width available, in pixels
		 * @param maxHeight
		 *          maximum allowable height available, in pixels
		 */
		private void measureContent(final int maxWidth, final int maxHeight) {
			if (content != null) {
				// AT_MOST lets the content wrap its own size, capped by the space available to the
				// callout.
				final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
				final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);

				// resize the primary child view according to the current maximum dimensions
				content.measure(widthMeasureSpec, heightMeasureSpec);
			}
		}

		/**
		 * Pads the interior contained objects the correct number of pixels from the outer border
		 */
		@Override
		public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			boolean forceFrameRebuild = mForceRebuildFrame;

			// pad interior contents the correct number of pixels
			final int padding = style.getScaledCornerRadius() + (style.getScaledBorderWidth() / 2);
			// The padding keeps the content inside the corner arcs and half the stroke. For
			// example, radius 20 and border 4 give 22 px on each side.
			mInsideFrame.setPadding(padding, padding, padding, padding);

			// check if our maximum allowed size has changed (always true if
			// not previously measured)
			final int contentMaxWidth = getMaxContentWidth();
			final int contentMaxHeight = getMaxContentHeight();
			measureContent(contentMaxWidth, contentMaxHeight);
			// The first measure always differs here, because the stored maximums start at the -1
			// sentinel.
			if (contentMaxWidth != mCurrentContentMaxWidth || contentMaxHeight != mCurrentContentMaxHeight) {
				mCurrentContentMaxWidth = contentMaxWidth;
				mCurrentContentMaxHeight = contentMaxHeight;
				forceFrameRebuild = true;
			}

			// check if the content sizes changed
			if (content != null) {
				int width = content.getMeasuredWidth();
				int height = content.getMeasuredHeight();
				if (width != mContentViewWidth || height != mContentViewHeight) {
					mContentViewWidth = width;
					mContentViewHeight = height;
					forceFrameRebuild = true;
				}
			}

			// Note that a forceFrameRebuild should be set any time that the
			// content needs to be completely remeasured, like when the callout
			// gets updated. But it IS possible for the measurement sizes to
			// have not changed, but have forceFrameRebuild set for other
			// reasons, like leader flips.

			if (forceFrameRebuild) {
				rebuildFrame();

				// now that the instance size is measured, do leader flip calculation
				boolean flipped = updateLeaderPosition();
				if (flipped) {
					//if there was a flip, the frame needs to be rebuilt again accordingly
					rebuildFrame();
				}
			}

			// recalculate the (changed) size on the parent view
			this.setMeasuredDimension((int) mCalloutBounds.width(), (int) mCalloutBounds.height());
		}

		/**
		 * Sets the Position of the content and paddings. Note that this is called during animation as well.
		 */
		@Override
		public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {

			// lay out the inside frame using the left, top, right, and bottom parameters. Children of this view can be
			// affected by changing the inside frame size, and content GUI components are children of the inside frame.
			// Sized for bottom and right at the bounds of the main anchor view
			mInsideFrame.layout(left, top, right - mLeaderSizeX, bottom - mLeaderSizeY);

			// without a location, use the default layout
			if (location == null) {
				super.onLayout(changed, left, top, right, bottom);

			} else {
				// Find out where the location is on screen, and reposition the callout accordingly
				final android.graphics.Point originPoint = mapView.locationToScreen(location);

				int offsetX = 0;
				int offsetY = 0;

				if (originPoint != null) {
					// The callout is moved so that its anchor point falls on the location's screen
					// pixel. If the location is off-screen and unmapped, the offsets remain 0.
					offsetX = (int) (originPoint.x - mAnchorPoint.x - mOffset.getX());
					offsetY = (int) (originPoint.y - mAnchorPoint.y - mOffset.getY());
				}

				offsetLeftAndRight(offsetX);
				offsetTopAndBottom(offsetY);

				super.onLayout(true, offsetX, offsetY, offsetX + right, offsetY + bottom);
			}
		}

		/**
		 * Overridden to consume touches in this callout's boundaries if necessary (see
		 * {@link Callout#isPassTouchEventsToMapView()}).
		 */
		@Override
		public boolean onTouchEvent(final MotionEvent ev) {
			// Returning true consumes every touch that reaches the callout. Returning false lets
			// the touch go on to the MapView underneath.
			return !passTouchEvents;
		}

		/**
		 * Animates the CalloutView by shrinking it to nothing.
		 */
		public void hideAnimated() {
			setPivotX(mAnchorPoint.x);
			setPivotY(mAnchorPoint.y);

			final ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(this,
					PropertyValuesHolder.ofFloat("scaleX", 1.f, 0.f), PropertyValuesHolder.ofFloat("scaleY", 1.f, 0.f));

			animation.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(final Animator animation) {
					// Runs after the shrink. Hides the view and restores its scale so the next
					// non-animated show is not stuck at zero size.
					CalloutView.this.setVisibility(View.GONE);
					CalloutView.this.setScaleX(1.0f);
					CalloutView.this.setScaleY(1.0f);
				}
			});

			mHideAnimator = animation;
			animation.setDuration(ANIMATION_TIME).start();
		}

		/**
		 * Animates the CalloutView by growing it out of nothing.
		 */
		public void showAnimated() {
			// The view is drawn into a hardware layer, so the scale animation reuses a cached
			// image instead of redrawing the path on every frame.
			setLayerType(View.LAYER_TYPE_HARDWARE, null);
			buildLayer();

			// this rebuilds the frame and also calculates the appropriate anchor point for animation
			this.measureContent(getMaxContentWidth(), getMaxContentHeight());
			rebuildFrame();

			setPivotX(mAnchorPoint.x);
			setPivotY(mAnchorPoint.y);

			ObjectAnimator.ofPropertyValuesHolder(this,
					PropertyValuesHolder.ofFloat("scaleX", 0.f, 1.f), PropertyValuesHolder.ofFloat("scaleY", 0.f, 1.f))
					.setDuration(ANIMATION_TIME).start();
		}
	}

	/** The ShapeDrawable subclass this Callout's CalloutBackground uses. */
	public final class CalloutBackground extends ShapeDrawable {
		/** The paint color to use for filling in the path drawn. */
		private final int mFillColor;

		/** The paint color used to draw the border line of the path. */
		private final int mBorderColor;

		/** The stroke width of the paint used to draw the border line of the path. */
		private final int mBorderWidth;

		/**
		 * Constructs a CalloutBackground with the given shape, fill color, border color and width.
		 *
		 * @param shape
		 *          the shape.
		 * @param fillColor
		 *          the fill color.
		 * @param borderColor
		 *          the border color.
		 * @param borderWidth
		 *          the border width.
		 */
		public CalloutBackground(final Shape shape, final int fillColor, final int borderColor, final int borderWidth) {
			super(shape);
			this.mFillColor = fillColor;
			this.mBorderColor = borderColor;
			this.mBorderWidth = borderWidth;
		}

		@Override
		public void onDraw(final Shape shape, final Canvas canvas, final Paint paint) {
			paint.setAntiAlias(true);

			// draw the fill
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(mFillColor);
			shape.draw(canvas, paint);

			// draw the border
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(mBorderColor);
			// The stroke is centred on the path. Half of it falls outside, and that half is
			// covered by the inset applied in rebuildFrame.
			paint.setStrokeWidth(mBorderWidth);
			shape.draw(canvas, paint);
		}
	}

	/** Options that control how a callout is shown. */
	public static final class ShowOptions {
		/** See {@link ShowOptions#setAnimateCallout(boolean)}. */
		private boolean mAnimateCallout;

		/** See {@link ShowOptions#setRecenterMap(boolean)}. */
		private boolean mRecenterMap;

		/** See {@link ShowOptions#setAnimateRecenter(boolean)}. */
		private boolean mAnimateRecenter;

		/**
		 * Constructs default options where callout is not animated and map is not recentered.
		 */
		public ShowOptions() {
			this(false, false, false);
		}

		/**
		 * Constructs options with the settings given.
		 *
		 * @param animateCallout
		 *          whether the callout should be animated
		 * @param recenterMap
		 *          whether to recenter the Map on the callout
		 * @param animateRecenter
		 *          if the map is recentered whether to animate the recentering
		 */
		public ShowOptions(final boolean animateCallout, final boolean recenterMap, final boolean animateRecenter) {
			mAnimateCallout = animateCallout;
			mRecenterMap = recenterMap;
			mAnimateRecenter = animateRecenter;
		}

		/**
		 * Gets whether the callout will animate its appearance while showing.
		 *
		 * @return whether the callout will animate its appearance while showing.
		 */
		public boolean isAnimateCallout() {
			return mAnimateCallout;
		}

		/**
		 * Gets whether the MapView will animate re-centering when showing.
		 *
		 * @return whether the MapView will animate re-centering when showing.
		 */
		public boolean isAnimateRecenter() {
			return mAnimateRecenter;
		}

		/**
		 * Gets whether the callout will be automatically centered inside its MapView when shown.
		 *
		 * @return whether the callout will be automatically centered inside its MapView when shown.
		 */
		public boolean isRecenterMap() {
			return mRecenterMap;
		}

		/**
		 * Sets whether the Callout should be animated when shown.
		 *
		 * @param animateCallout
		 *          whether the callout should be animated.
		 */
		public void setAnimateCallout(final boolean animateCallout) {
			mAnimateCallout = animateCallout;
		}

		/**
		 * Sets whether the MapView will animate re-centering when showing.
		 *
		 * @param animateRecenter
		 *          whether the MapView should be animated when re-centering.
		 */
		public void setAnimateRecenter(final boolean animateRecenter) {
			mAnimateRecenter = animateRecenter;
		}

		/**
		 * Sets whether the callout will be automatically centered inside its MapView when shown.
		 *
		 * @param recenterMap
		 *          whether the callout should be automatically centered inside its MapView when shown.
		 */
		public void setRecenterMap(final boolean recenterMap) {
			mRecenterMap = recenterMap;
		}
	}
}
