/*
 * Message class driven by a single dynamicMethod dispatcher that the base class calls with an
 * operation number. The number is shifted down by one before the switch: 1 returns the byte 1, 2
 * returns null, 3 returns schema info listing the oneof fields and their message classes, 4 a new
 * instance, 5 a builder, 6 the shared default instance and 7 a parser created on first use. A
 * static block creates the default instance and registers it with the base class when the class
 * loads.
 */
package io.nn.lpop;

public final class ValueMessage extends AbstractBase {
    public ValueMessage() {
    }

    @Override
    public final Object dynamicMethod(int method) {
        if (method == 0) {
            // Operation 0 throws a NullPointerException, since throwing null does that.
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"value_", "valueCase_", ValueRecord.class, ValueEntry.class, ValueItem.class, ValueBlock.class, ValuePayload.class});
            case 3:
                return new ValueMessage();
            case 4:
                return new MessageBuilder(8);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the class; PARSER is volatile, so a parser stored by
                // one thread is seen fully built by others.
                InstanceParser parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }


    public static final ValueMessage DEFAULT_INSTANCE;

    static {
        // Registration lets the base class find the default instance by class without calling
        // dynamicMethod.
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        AbstractBase.registerDefaultInstance(ValueMessage.class, valueMessage);
    }

    public static volatile InstanceParser PARSER;
}
