/*
 * Wraps one payload object and reinterprets it for whichever role the caller uses. It can be a
 * CountDownLatch released by the completion callbacks, an int[2] buffer for on-screen view
 * rectangles, a RemoteConfigSource for rollout parsing, a reflective Type for EnumMap creation, or
 * a ProtoOutput for the protobuf field writers. Methods that use value cast it to their own type,
 * so the adapter must be built with the payload matching the methods called on it. The child
 * walker visits a ViewGroup's children, by index or grouped by elevation, handing each to a
 * ViewTreeWalker.
 */
package io.nn.lpop;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.JsonParseException;

public final class ProtoWriterAdapter
  implements ViewAccessor, ProtoSink, CallbackSink, ResultSink, TypeResolver, ValueWriter
{
  /**
   * Role-dependent payload; a value of the wrong type throws ClassCastException at the first
   * method that casts it.
   */
  public Object value;
  
  public ProtoWriterAdapter(Object value)
  {
    this.value = value;
  }
  
  /**
   * Wraps a non-hierarchical CollectionInfo (the third argument is false) in a new adapter.
   */
  public static ProtoWriterAdapter obtainCollectionInfo(int rowCount, int columnCount, int selectionMode)
  {
    return new ProtoWriterAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
  }
  
  /**
   * onFailure, onDone and onResult each release the latch. With a count of one, the first of them
   * wakes waiters, and later calls change nothing.
   */
  @Override
  public void onFailure(Exception exception)
  {
    ((CountDownLatch)value).countDown();
  }
  
    /**
     * A parent that is not a ViewGroup has no children, so nothing is walked. callback must be a
     * ViewTreeWalker, and each child is passed to it together with this adapter, json and flag.
     */
    @Override
    public void visitChildren(View parent, JSONObject json, ViewTreeCallback callback, boolean byElevation, boolean flag) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        int i = 0;
        if (byElevation) {
            // Group the children by elevation and walk them in ascending z order
            HashMap<Float, ArrayList<View>> viewsByZ = new HashMap<>();
            for (; i < viewGroup.getChildCount(); ++i) {
                View view = viewGroup.getChildAt(i);
                // Views that share a getZ() value keep child-index order within their bucket. For
                // example, children with z 2, 0, 2 are visited as index 1, then 0, then 2.
                ArrayList<View> sameZ = viewsByZ.get(view.getZ());
                if (sameZ == null) {
                    sameZ = new ArrayList<>();
                    viewsByZ.put(view.getZ(), sameZ);
                }
                sameZ.add(view);
            }
            ArrayList<Float> zValues = new ArrayList<>(viewsByZ.keySet());
            Collections.sort(zValues);
            Iterator<Float> iterator = zValues.iterator();
            while (iterator.hasNext()) {
                for (View view : viewsByZ.get(iterator.next())) {
                    ((ViewTreeWalker) callback).walkView(view, this, json, flag);
                }
            }
        }
        else {
            // Without byElevation, children are walked in plain index order, with getChildCount
            // read again on each pass.
            while (i < viewGroup.getChildCount()) {
                View child = viewGroup.getChildAt(i);
                ((ViewTreeWalker) callback).walkView(child, this, json, flag);
                ++i;
            }
        }
    }
  
    /**
     * Builds one assignment per rollout entry into a HashSet, reading each parameter's current
     * value from value as a RemoteConfigSource. Any JSONException aborts the whole parse with a
     * StatusException carrying code 1.
     */
    public RolloutsState parseRollouts(ConfigFetchResponse response) throws StatusException {
        JSONArray rollouts = response.rolloutMetadata;
        long templateVersion = response.templateVersion;
        HashSet assignments = new HashSet();
        int i = 0;
        while (i < rollouts.length()) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // More than one affected key is only logged, not rejected; only the first key is
                // used.
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys));
                }
                // Falls back to the empty string when the key array has no element.
                String parameterKey = parameterKeys.optString(0, "");
                String parameterValue = ((RemoteConfigSource) this.value).getValue(parameterKey);
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                // These null checks throw NullPointerException, which escapes the catch below
                // because it only catches JSONException.
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 0x1;
                assignments.add(builder.build());
                i++;
            } catch (JSONException e) {
                throw new StatusException("Exception parsing rollouts metadata to create RolloutsState.", 1, e);
            }
        }
        return new RolloutsState(assignments);
    }
  
  /**
   * A null view yields an all-zero rect. Otherwise value must be the int[2] buffer, which
   * getLocationOnScreen overwrites with x then y on each call. For example, a 100 by 40 view at
   * screen (20, 300) gives create(20, 300, 100, 40).
   */
  @Override
  public JSONObject getViewRect(View view)
  {
    if (view == null) {
      return RectFactory.create(0, 0, 0, 0);
    }
    int width = view.getWidth();
    int height = view.getHeight();
    view.getLocationOnScreen((int[])value);
    int[] location = (int[])value;
    return RectFactory.create(location[0], location[1], width, height);
  }
  
  /**
   * Most writers delegate straight to ProtoOutput with the same field number. Only the float,
   * double, signed and group forms transform or frame the value here.
   */
  public void writeBool(int fieldNumber, boolean fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeBool(fieldNumber, fieldValue);
  }
  
  public void writeBytes(int fieldNumber, ByteString fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeBytes(fieldNumber, fieldValue);
  }
  
  /**
   * Writes the double's IEEE 754 bit pattern as a fixed 64-bit field; raw bits keep any NaN
   * payload as is. The getClass call throws early if value is null.
   */
  public void writeDouble(int fieldNumber, double fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).getClass();
    ((ProtoOutput)value).writeFixed64(fieldNumber, Double.doubleToRawLongBits(fieldValue));
  }
  
  public void writeInt32(int fieldNumber, int fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeInt32(fieldNumber, fieldValue);
  }
  
  /**
   * Needs a parameterized type whose first argument is a class, as in EnumMap<Color, String>. A
   * raw EnumMap or a wildcard argument throws JsonParseException.
   */
  @Override
  public Object newEnumMap()
  {
    Object type = (Type)value;
    if ((type instanceof ParameterizedType))
    {
      // Only the key type argument is used; the map's value type is ignored.
      type = ((ParameterizedType)type).getActualTypeArguments()[0];
      if ((type instanceof Class)) {
        return new EnumMap((Class)type);
      }
    }
    throw new JsonParseException("Invalid EnumMap type: " + ((Type)value).toString());
  }
  
  public void writeFixed32(int fieldNumber, int fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeFixed32(fieldNumber, fieldValue);
  }
  
  public void writeFixed64(int fieldNumber, long fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeFixed64(fieldNumber, fieldValue);
  }
  
  /**
   * Writes the float's raw bit pattern as a fixed 32-bit field, so 1.0f goes out as 0x3F800000.
   */
  public void writeFloat(int fieldNumber, float fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).getClass();
    ((ProtoOutput)value).writeFixed32(fieldNumber, Float.floatToRawIntBits(fieldValue));
  }
  
  @Override
  public void onDone()
  {
    ((CountDownLatch)value).countDown();
  }
  
  @Override
  public void onResult(Object result)
  {
    ((CountDownLatch)value).countDown();
  }
  
  public void writeGroup(int fieldNumber, ProtoSchema schema, Object fieldValue)
    throws IOException
  {
      ProtoOutput output = (ProtoOutput) value;
      ProtoMessage message = (ProtoMessage) fieldValue;
      // A group is framed by a start-group tag (3) and an end-group tag (4)
      output.writeTag(fieldNumber, 3);
      // The schema writes the message body through the output's writer between the two tags, with
      // no length prefix.
      schema.writeTo(message, output.writer);
      output.writeTag(fieldNumber, 4);
  }
  
  /**
   * Uses the same int32 writer as writeInt32, unlike writeEnumValue, which uses the unsigned
   * 32-bit writer.
   */
  public void writeEnum(int fieldNumber, int fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeInt32(fieldNumber, fieldValue);
  }
  
  /**
   * Passes the bits unchanged to the unsigned 64-bit writer, the same call made by writeUInt64 and
   * writeInt64Value.
   */
  public void writeInt64(int fieldNumber, long fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(fieldNumber, fieldValue);
  }
  
  public void writeMessage(int fieldNumber, ProtoSchema schema, Object fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeMessage(fieldNumber, (ProtoMessage)fieldValue, schema);
  }
  
  public void writeUInt32(int fieldNumber, int fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt32(fieldNumber, fieldValue);
  }
  
  public void writeUInt64(int fieldNumber, long fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(fieldNumber, fieldValue);
  }
  
  /**
   * The arithmetic shift spreads the sign bit, so -1 becomes 1, 1 becomes 2 and -2 becomes 3,
   * keeping small magnitudes of either sign short.
   */
  public void writeSInt32(int fieldNumber, int fieldValue)
    throws IOException
  {
    // ZigZag encoding
    ((ProtoOutput)value).writeUInt32(fieldNumber, fieldValue >> 31 ^ fieldValue << 1);
  }
  
  /**
   * Same mapping with a 63-bit shift. For example, Long.MIN_VALUE maps to -1, that is all 64 bits
   * set.
   */
  public void writeSInt64(int fieldNumber, long fieldValue)
    throws IOException
  {
    // ZigZag encoding
    ((ProtoOutput)value).writeUInt64(fieldNumber, fieldValue >> 63 ^ fieldValue << 1);
  }
  
  /**
   * Sends the enum number to the unsigned 32-bit writer.
   */
  public void writeEnumValue(int fieldNumber, int fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt32(fieldNumber, fieldValue);
  }
  
  public void writeInt64Value(int fieldNumber, long fieldValue)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(fieldNumber, fieldValue);
  }
  
  public ProtoWriterAdapter(int kind)
  {
    // Kind 4 holds a screen-location buffer; every other kind holds a one-shot latch
    if (kind != 4) {
      value = new CountDownLatch(1);
      return;
    }
    value = new int[2];
  }
  
  /**
   * Leaves value null; it must be assigned before any method that uses it is called.
   */
  public ProtoWriterAdapter()
  {
  }
}
