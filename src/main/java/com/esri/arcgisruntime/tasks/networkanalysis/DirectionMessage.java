package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreDirectionMessage;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * The object holding the routing message.
 */
public final class DirectionMessage {

    /**
     * This wrapper holds no cache; every getter reads the core object directly.
     */
    private final CoreDirectionMessage mCoreDirectionMessage;

    private DirectionMessage(CoreDirectionMessage coreDirectionMessage) {
        mCoreDirectionMessage = coreDirectionMessage;
    }

    /**
     * Creates a DirectionMessage instance from a core DirectionMessage.
     *
     * @param coreDirectionMessage The core DirectionMessage object
     * @return a new instance of DirectionMessage or null if coreDirectionMessage is null
     */
    public static DirectionMessage createFromInternal(CoreDirectionMessage coreDirectionMessage) {
        // A null core message yields null, not a wrapper.
        if (coreDirectionMessage != null) {
            return new DirectionMessage(coreDirectionMessage);
        }
        return null;
    }

    /**
     * Retrieves the internal direction message object.
     *
     * @return the underlying direction message object
     */
    public CoreDirectionMessage getInternal() {
        return mCoreDirectionMessage;
    }

    /**
     * Identifies the text of the routing message.
     *
     * @return the text of the routing message
     */
    public String getText() {
        return mCoreDirectionMessage.getText();
    }

    /**
     * Identifies the type of the routing message.
     *
     * @return the type of the routing message
     */
    public DirectionMessageType getType() {
        // The core message type is mapped to the public enum on every call.
        return CoreConverter.toDirectionMessageType(mCoreDirectionMessage.getType());
    }

}
