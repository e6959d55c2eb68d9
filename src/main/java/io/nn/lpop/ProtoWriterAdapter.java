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

/**
 * The single value field holds a different object for each role: a CountDownLatch for the
 * callbacks, an int[2] for getViewRect, a ProtoOutput for the write methods, a Type for newEnumMap
 * and a RemoteConfigSource for parseRollouts. Calling a method of another role throws
 * ClassCastException.
 */
public final class ProtoWriterAdapter
  implements ViewAccessor, ProtoSink, CallbackSink, ResultSink, TypeResolver, ValueWriter
{
  public Object value;
  
  public ProtoWriterAdapter(Object paramObject)
  {
    this.value = paramObject;
  }
  
  /**
   * The collection info is never hierarchical; the three ints pass through as rows, columns and
   * selection mode.
   */
  public static ProtoWriterAdapter obtainCollectionInfo(int paramInt1, int paramInt2, int paramInt3)
  {
    return new ProtoWriterAdapter(AccessibilityNodeInfo.CollectionInfo.obtain(paramInt1, paramInt2, false, paramInt3));
  }
  
  /**
   * The latch starts at one, so whichever of onFailure, onDone or onResult runs first releases the
   * waiters and later calls change nothing.
   */
  @Override
  public void onFailure(Exception paramException)
  {
    ((CountDownLatch)value).countDown();
  }
  
    @Override
    public void visitChildren(View paramView, JSONObject jsonObject, ViewTreeCallback paramb, boolean paramBoolean, boolean paramBoolean3) {
        if (!(paramView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) paramView;
        int i = 0;
        if (paramBoolean) {
            // Group the children by elevation and walk them in ascending z order
            HashMap<Float, ArrayList<View>> hashMap = new HashMap<>();
            for (; i < viewGroup.getChildCount(); ++i) {
                View view = viewGroup.getChildAt(i);
                ArrayList<View> arrayList2 = hashMap.get(view.getZ());
                if (arrayList2 == null) {
                    arrayList2 = new ArrayList<>();
                    hashMap.put(view.getZ(), arrayList2);
                }
                arrayList2.add(view);
            }
            ArrayList<Float> list = new ArrayList<>(hashMap.keySet());
            Collections.sort(list);
            Iterator<Float> iterator = list.iterator();
            while (iterator.hasNext()) {
                for (View view : hashMap.get(iterator.next())) {
                    ((ViewTreeWalker) paramb).walkView(view, this, jsonObject, paramBoolean3);
                }
            }
        }
        else {
            while (i < viewGroup.getChildCount()) {
                View view2 = viewGroup.getChildAt(i);
                ((ViewTreeWalker) paramb).walkView(view2, this, jsonObject, paramBoolean3);
                ++i;
            }
        }
    }
  
    /**
     * Each rollout gives one assignment carrying the template version. A missing rolloutId,
     * variantId or affectedParameterKeys throws JSONException, which is rethrown as
     * StatusException with code 1 and stops the whole parse.
     */
    public RolloutsState parseRollouts(ConfigFetchResponse paramry) throws StatusException {
        JSONArray jSONArray = paramry.rolloutMetadata;
        long l = paramry.templateVersion;
        HashSet hashSet = new HashSet();
        int i = 0;
        while (i < jSONArray.length()) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String str2 = jSONObject.getString("rolloutId");
                JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            str2, jSONArray2));
                }
                // An empty key array yields the empty string here instead of throwing.
                String str1 = jSONArray2.optString(0, "");
                String parameterValue = ((RemoteConfigSource) this.value).getValue(str1);
                int marker = ParamConstants.MARKER;
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (str2 == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = str2;
                String str = jSONObject.getString("variantId");
                if (str == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = str;
                if (str1 == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = str1;
                builder.parameterValue = parameterValue;
                builder.templateVersion = l;
                builder.setFlags |= 0x1;
                hashSet.add(builder.build());
                i++;
            } catch (JSONException jSONException) {
                throw new StatusException("Exception parsing rollouts metadata to create RolloutsState.", 1, jSONException);
            }
        }
        return new RolloutsState(hashSet);
    }
  
  /**
   * A null view maps to an all-zero rect.
   */
  @Override
  public JSONObject getViewRect(View paramView)
  {
    if (paramView == null) {
      return RectFactory.create(0, 0, 0, 0);
    }
    int j = paramView.getWidth();
    int k = paramView.getHeight();
    // The shared int[2] is overwritten on every call, so the rect is built from it straight away.
    paramView.getLocationOnScreen((int[])value);
    int[] location = (int[])value;
    return RectFactory.create(location[0], location[1], j, k);
  }
  
  public void writeBool(int paramInt1, boolean paramBoolean)
    throws IOException
  {
    ((ProtoOutput)value).writeBool(paramInt1, paramBoolean);
  }
  
  public void writeBytes(int paramInt, ByteString2 paramByteString)
    throws IOException
  {
    ((ProtoOutput)value).writeBytes(paramInt, paramByteString);
  }
  
  /**
   * The raw bits keep NaN payloads and go out as eight fixed bytes. The getClass() call throws
   * NullPointerException at once when value is null.
   */
  public void writeDouble(int paramInt, double paramDouble)
    throws IOException
  {
    ((ProtoOutput)value).getClass();
    ((ProtoOutput)value).writeFixed64(paramInt, Double.doubleToRawLongBits(paramDouble));
  }
  
  public void writeInt32(int paramInt1, int paramInt2)
    throws IOException
  {
    ((ProtoOutput)value).writeInt32(paramInt1, paramInt2);
  }
  
  /**
   * Needs a parameterized type whose first argument is a class, as in EnumMap<Color, String>. A
   * raw EnumMap or a wildcard argument throws JsonParseException.
   */
  @Override
  public Object newEnumMap()
  {
    Object localObject = (Type)value;
    if ((localObject instanceof ParameterizedType))
    {
      localObject = ((ParameterizedType)localObject).getActualTypeArguments()[0];
      if ((localObject instanceof Class)) {
        return new EnumMap((Class)localObject);
      }
    }
    throw new JsonParseException("Invalid EnumMap type: " + ((Type)value).toString());
  }
  
  public void writeFixed32(int paramInt1, int paramInt2)
    throws IOException
  {
    ((ProtoOutput)value).writeFixed32(paramInt1, paramInt2);
  }
  
  public void writeFixed64(int paramInt, long paramLong)
    throws IOException
  {
    ((ProtoOutput)value).writeFixed64(paramInt, paramLong);
  }
  
  public void writeFloat(int paramInt, float paramFloat)
    throws IOException
  {
    ((ProtoOutput)value).getClass();
    ((ProtoOutput)value).writeFixed32(paramInt, Float.floatToRawIntBits(paramFloat));
  }
  
  @Override
  public void onDone()
  {
    ((CountDownLatch)value).countDown();
  }
  
  @Override
  public void onResult(Object paramObject)
  {
    ((CountDownLatch)value).countDown();
  }
  
  public void writeGroup(int paramInt, ProtoSchema paramD, Object paramObject)
    throws IOException
  {
      ProtoOutput output = (ProtoOutput) value;
      ProtoMessage message = (ProtoMessage) paramObject;
      // A group is framed by a start-group tag (3) and an end-group tag (4)
      output.writeTag(paramInt, 3);
      paramD.writeTo(message, output.writer);
      // The end tag must carry the same field number as the start tag.
      output.writeTag(paramInt, 4);
  }
  
  public void writeEnum(int paramInt1, int paramInt2)
    throws IOException
  {
    ((ProtoOutput)value).writeInt32(paramInt1, paramInt2);
  }
  
  public void writeInt64(int paramInt, long paramLong)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(paramInt, paramLong);
  }
  
  public void writeMessage(int paramInt, ProtoSchema paramD, Object paramObject)
    throws IOException
  {
    ((ProtoOutput)value).writeMessage(paramInt, (ProtoMessage)paramObject, paramD);
  }
  
  public void writeUInt32(int paramInt1, int paramInt2)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt32(paramInt1, paramInt2);
  }
  
  public void writeUInt64(int paramInt, long paramLong)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(paramInt, paramLong);
  }
  
  /**
   * Maps small magnitudes to small unsigned values: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
   */
  public void writeSInt32(int paramInt1, int paramInt2)
    throws IOException
  {
    // ZigZag encoding
    ((ProtoOutput)value).writeUInt32(paramInt1, paramInt2 >> 31 ^ paramInt2 << 1);
  }
  
  /**
   * Same mapping as the 32-bit form, with the sign spread across all 64 bits.
   */
  public void writeSInt64(int paramInt, long paramLong)
    throws IOException
  {
    // ZigZag encoding
    ((ProtoOutput)value).writeUInt64(paramInt, paramLong >> 63 ^ paramLong << 1);
  }
  
  public void writeEnumValue(int paramInt1, int paramInt2)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt32(paramInt1, paramInt2);
  }
  
  public void writeInt64Value(int paramInt, long paramLong)
    throws IOException
  {
    ((ProtoOutput)value).writeUInt64(paramInt, paramLong);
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
  
  public ProtoWriterAdapter()
  {
  }
}
