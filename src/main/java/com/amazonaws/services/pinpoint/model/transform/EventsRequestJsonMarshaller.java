/*
 * Writes an events request as one JSON object through the supplied writer, walking the request's
 * batch map down to each batch's endpoint and its events map. Each map key becomes a JSON property
 * name and each non-null model field becomes a named property. Null fields, and map entries whose
 * values are null, are left out rather than written as JSON null. The endpoint's demographic,
 * location and user are handed to their own static marshallers, which receive the same writer. The
 * endpoint, event and session objects are written inline here. Every beginObject or beginArray is
 * closed by its matching end call in the same branch, so nesting stays balanced whichever fields
 * are present.
 */
package com.amazonaws.services.pinpoint.model.transform;

import com.amazonaws.services.pinpoint.model.EndpointDemographic;
import com.amazonaws.services.pinpoint.model.EndpointLocation;
import com.amazonaws.services.pinpoint.model.EndpointUser;
import com.amazonaws.services.pinpoint.model.Event;
import com.amazonaws.services.pinpoint.model.EventsBatch;
import com.amazonaws.services.pinpoint.model.EventsRequest;
import com.amazonaws.services.pinpoint.model.PublicEndpoint;
import com.amazonaws.services.pinpoint.model.Session;
import com.amazonaws.util.json.AwsJsonWriter;

import java.util.List;
import java.util.Map;

class EventsRequestJsonMarshaller {

    public static EventsRequestJsonMarshaller instance;

    public EventsRequestJsonMarshaller() {}

    /**
     * Both eventsRequest and jsonWriter must be non-null, because both are dereferenced without
     * checks. The writer must be at a point where a value is expected, since the method emits a
     * whole object from its opening brace to its closing brace. A request whose batch map is null
     * yields just {}.
     */
    public static void marshall(final EventsRequest eventsRequest, final AwsJsonWriter jsonWriter) {

        jsonWriter.beginObject();

        final Map<String, EventsBatch> l_BatchItem = eventsRequest.batchItem;
        // A null batch map leaves out the BatchItem property entirely, whereas an empty map writes
        // "BatchItem":{}.
        if (l_BatchItem != null) {
            jsonWriter.name("BatchItem");

            jsonWriter.beginObject();

            // Entries are written in the map's own iteration order, so JSON property order follows
            // whatever Map implementation the request was built with.
            for (final Map.Entry<String, EventsBatch> l_BatchItemEntry : l_BatchItem.entrySet()) {
                final EventsBatch item_BatchItem = l_BatchItemEntry.getValue();

                // A null batch skips its key as well as its value, so that entry is absent from
                // the output instead of appearing with no value.
                if (item_BatchItem != null) {
                    jsonWriter.name(l_BatchItemEntry.getKey());

                    if (EventsBatchJsonMarshaller.instance == null) {
                        EventsBatchJsonMarshaller.instance = new EventsBatchJsonMarshaller();
                    }

                    // Opens the batch object for the key just written; it is closed after the
                    // Events block, once both optional parts have been handled.
                    jsonWriter.beginObject();

                    final PublicEndpoint publicendpoint = item_BatchItem.endpoint;

                    // Endpoint fields are written in a fixed order: Address, Attributes,
                    // ChannelType, Demographic, EffectiveDate, Location, Metrics, OptOut, User.
                    if (publicendpoint != null) {
                        jsonWriter.name("Endpoint");

                        if (PublicEndpointJsonMarshaller.instance == null) {
                            PublicEndpointJsonMarshaller.instance = new PublicEndpointJsonMarshaller();
                        }

                        jsonWriter.beginObject();

                        // String fields such as Address, ChannelType, EffectiveDate and OptOut are
                        // copied as JSON strings without parsing or validation.
                        final String l_Endpointaddress = publicendpoint.address;

                        if (l_Endpointaddress != null) {
                            jsonWriter.name("Address");
                            jsonWriter.value(l_Endpointaddress);
                        }

                        final Map<String, List<String>> l_Endpointattributes = publicendpoint.attributes;

                        if (l_Endpointattributes != null) {
                            jsonWriter.name("Attributes");

                            jsonWriter.beginObject();

                            // Attributes become an object of string arrays. For example
                            // {"interests": ["a", null, "b"]} is written as "interests":["a","b"],
                            // because null list items are dropped while the array itself is kept.
                            for (final Map.Entry<String, List<String>> l_EndpointattributesEntry : l_Endpointattributes
                                    .entrySet()) {
                                final List<String> item_Endpointattributes = l_EndpointattributesEntry
                                        .getValue();

                                // A null list leaves out its key, but an empty list still writes
                                // an empty array [].
                                if (item_Endpointattributes != null) {
                                    jsonWriter.name(l_EndpointattributesEntry.getKey());

                                    jsonWriter.beginArray();

                                    for (final String item_Endpointattributes_item : item_Endpointattributes) {
                                        if (item_Endpointattributes_item != null) {
                                            jsonWriter.value(item_Endpointattributes_item);
                                        }
                                    }

                                    jsonWriter.endArray();
                                }
                            }

                            jsonWriter.endObject();
                        }

                        final String l_EndpointchannelType = publicendpoint.channelType;

                        if (l_EndpointchannelType != null) {
                            jsonWriter.name("ChannelType");
                            jsonWriter.value(l_EndpointchannelType);
                        }

                        final EndpointDemographic l_Endpointdemographic = publicendpoint.demographic;

                        // The property name is written here and the delegate's static marshall
                        // writes the value, so the delegate has to emit exactly one complete JSON
                        // value for the output to stay well formed.
                        if (l_Endpointdemographic != null) {
                            jsonWriter.name("Demographic");

                            if (EndpointDemographicJsonMarshaller.instance == null) {
                                EndpointDemographicJsonMarshaller.instance = new EndpointDemographicJsonMarshaller();
                            }

                            EndpointDemographicJsonMarshaller.marshall(
                                    l_Endpointdemographic, jsonWriter
                            );
                        }

                        final String l_EndpointeffectiveDate = publicendpoint.effectiveDate;

                        if (l_EndpointeffectiveDate != null) {
                            jsonWriter.name("EffectiveDate");
                            jsonWriter.value(l_EndpointeffectiveDate);
                        }

                        final EndpointLocation l_Endpointlocation = publicendpoint.location;

                        if (l_Endpointlocation != null) {
                            jsonWriter.name("Location");

                            if (EndpointLocationJsonMarshaller.instance == null) {
                                EndpointLocationJsonMarshaller.instance = new EndpointLocationJsonMarshaller();
                            }

                            EndpointLocationJsonMarshaller.marshall(
                                l_Endpointlocation, jsonWriter
                            );
                        }

                        final Map<String, Double> l_Endpointmetrics = publicendpoint.metrics;

                        // Metrics map to numeric JSON values. An entry {"score": 2.5} writes
                        // "score":2.5, and entries with null values are skipped.
                        if (l_Endpointmetrics != null) {
                            jsonWriter.name("Metrics");

                            jsonWriter.beginObject();

                            for (final Map.Entry<String, Double> l_EndpointmetricsEntry : l_Endpointmetrics
                                    .entrySet()) {
                                final Double item_Endpointmetrics = l_EndpointmetricsEntry
                                        .getValue();

                                if (item_Endpointmetrics != null) {
                                    jsonWriter.name(l_EndpointmetricsEntry.getKey());

                                    jsonWriter.value(item_Endpointmetrics);
                                }
                            }

                            jsonWriter.endObject();
                        }

                        final String l_EndpointoptOut = publicendpoint.optOut;

                        if (l_EndpointoptOut != null) {
                            jsonWriter.name("OptOut");
                            jsonWriter.value(l_EndpointoptOut);
                        }

                        final EndpointUser l_Endpointuser = publicendpoint.user;

                        if (l_Endpointuser != null) {
                            jsonWriter.name("User");

                            if (EndpointUserJsonMarshaller.instance == null) {
                                EndpointUserJsonMarshaller.instance = new EndpointUserJsonMarshaller();
                            }

                            EndpointUserJsonMarshaller.marshall(
                                l_Endpointuser, jsonWriter
                            );
                        }

                        // Closes the endpoint object opened before Address, returning the writer
                        // to the batch object.
                        jsonWriter.endObject();
                    }

                    final Map<String, Event> l_Events = item_BatchItem.events;

                    // Events are keyed by the map's keys, and each non-null value becomes a nested
                    // event object written field by field.
                    if (l_Events != null) {
                        jsonWriter.name("Events");

                        jsonWriter.beginObject();

                        for (final Map.Entry<String, Event> l_EventsEntry : l_Events
                                .entrySet()) {
                            final Event item_Events = l_EventsEntry.getValue();

                            if (item_Events != null) {
                                jsonWriter.name(l_EventsEntry.getKey());

                                if (EventJsonMarshaller.instance == null) {
                                    EventJsonMarshaller.instance = new EventJsonMarshaller();
                                }

                                // Event fields are emitted in the order AppPackageName, AppTitle,
                                // AppVersionCode, Attributes, ClientSdkVersion, EventType,
                                // Metrics, SdkName, Session, Timestamp, and absent fields are left
                                // out.
                                jsonWriter.beginObject();

                                final String item_EventsappPackageName = item_Events.appPackageName;

                                if (item_EventsappPackageName != null) {
                                    jsonWriter.name("AppPackageName");
                                    jsonWriter.value(item_EventsappPackageName);
                                }

                                final String item_EventsappTitle = item_Events.appTitle;

                                if (item_EventsappTitle != null) {
                                    jsonWriter.name("AppTitle");
                                    jsonWriter.value(item_EventsappTitle);
                                }

                                final String item_EventsappVersionCode = item_Events.appVersionCode;

                                if (item_EventsappVersionCode != null) {
                                    jsonWriter.name("AppVersionCode");
                                    jsonWriter
                                            .value(item_EventsappVersionCode);
                                }

                                final Map<String, String> item_Eventsattributes = item_Events.attributes;

                                if (item_Eventsattributes != null) {
                                    jsonWriter.name("Attributes");

                                    jsonWriter.beginObject();

                                    // Event attributes are flat string pairs, unlike endpoint
                                    // attributes, which hold string lists. A null value drops that
                                    // pair.
                                    for (final Map.Entry<String, String> item_EventsattributesEntry : item_Eventsattributes
                                            .entrySet()) {
                                        final String item_Eventsattributesvalue =
                                                item_EventsattributesEntry.getValue();

                                        if (item_Eventsattributesvalue != null) {
                                            jsonWriter.name(
                                                    item_EventsattributesEntry
                                                            .getKey()
                                            );
                                            jsonWriter.value(
                                                item_Eventsattributesvalue
                                            );
                                        }
                                    }

                                    jsonWriter.endObject();
                                }

                                final String item_EventsclientSdkVersion = item_Events.clientSdkVersion;

                                if (item_EventsclientSdkVersion != null) {
                                    jsonWriter.name("ClientSdkVersion");
                                    jsonWriter
                                            .value(item_EventsclientSdkVersion);
                                }

                                final String item_EventseventType = item_Events.eventType;

                                if (item_EventseventType != null) {
                                    jsonWriter.name("EventType");
                                    jsonWriter.value(item_EventseventType);
                                }

                                final Map<String, Double> item_Eventsmetrics = item_Events.metrics;

                                if (item_Eventsmetrics != null) {
                                    jsonWriter.name("Metrics");

                                    jsonWriter.beginObject();

                                    for (final Map.Entry<String, Double> item_EventsmetricsEntry : item_Eventsmetrics
                                            .entrySet()) {
                                        final Double item_Eventsmetricsvalue =
                                                item_EventsmetricsEntry.getValue();

                                        if (item_Eventsmetricsvalue != null) {
                                            jsonWriter.name(
                                                    item_EventsmetricsEntry
                                                            .getKey()
                                            );
                                            jsonWriter
                                                    .value(item_Eventsmetricsvalue);
                                        }
                                    }

                                    jsonWriter.endObject();
                                }

                                final String item_EventssdkName = item_Events.sdkName;

                                if (item_EventssdkName != null) {
                                    jsonWriter.name("SdkName");
                                    jsonWriter.value(item_EventssdkName);
                                }

                                final Session item_Eventssession = item_Events.session;

                                // The session is written inline as an object with Duration, Id,
                                // StartTimestamp and StopTimestamp. A session whose four values
                                // are all null still writes "Session":{}.
                                if (item_Eventssession != null) {
                                    jsonWriter.name("Session");

                                    if (SessionJsonMarshaller.instance == null) {
                                        SessionJsonMarshaller.instance = new SessionJsonMarshaller();
                                    }

                                    jsonWriter.beginObject();

                                    final Integer item_Eventssession_Duration =
                                            item_Eventssession.duration;

                                    // Duration is an Integer and is written as a JSON number, not
                                    // a string.
                                    if (item_Eventssession_Duration != null) {
                                        jsonWriter.name("Duration");
                                        jsonWriter
                                                .value(item_Eventssession_Duration);
                                    }

                                    final String sessionId = item_Eventssession.id;

                                    if (sessionId != null) {
                                        jsonWriter.name("Id");
                                        jsonWriter.value(sessionId);
                                    }

                                    final String sessionStartTimestamp = item_Eventssession.startTimestamp;

                                    if (sessionStartTimestamp != null) {
                                        jsonWriter.name("StartTimestamp");
                                        jsonWriter.value(sessionStartTimestamp);
                                    }

                                    final String sessionStopTimestamp = item_Eventssession.stopTimestamp;

                                    if (sessionStopTimestamp != null) {
                                        jsonWriter.name("StopTimestamp");
                                        jsonWriter.value(sessionStopTimestamp);
                                    }

                                    jsonWriter.endObject();
                                }

                                // Timestamp is written after Session as a plain string, copied
                                // unchanged from the event.
                                final String item_EventstimeStamp = item_Events.timestamp;

                                if (item_EventstimeStamp != null) {
                                    jsonWriter.name("Timestamp");
                                    jsonWriter.value(item_EventstimeStamp);
                                }

                                // Closes this event's object; the enclosing Events object is
                                // closed after the loop ends.
                                jsonWriter.endObject();
                            }
                        }

                        jsonWriter.endObject();
                    }

                    // Closes the batch object opened for this entry key.
                    jsonWriter.endObject();
                }
            }

            // Closes the BatchItem object. This runs only when the batch map was non-null,
            // matching its beginObject.
            jsonWriter.endObject();
        }

        // Closes the top-level object opened at the start, so the output is a single complete JSON
        // object.
        jsonWriter.endObject();
    }
}
