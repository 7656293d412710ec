/*
 * Read-only accessors shared by a protobuf lite message and its builder, covering an offset,
 * presence checks for update and create times, and a namespace as text or raw bytes. They also
 * cover a string-to-string label map read whole, by key, counted or checked for a key, along with
 * a field mask entry and a timestamp.
 */
package com.google.firestore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Map;

public interface MapFieldOrBuilder extends MessageLiteOrBuilder {
   int getOffset();

   boolean hasUpdateTime();

   boolean hasCreateTime();

   String getNamespace();

   ByteString getNamespaceBytes();

   @Deprecated
   Map<String, String> getLabels();

   int getLabelsCount();

   boolean containsLabels(String key);

   Map<String, String> getLabelsMap();

   String getLabelOrDefault(String key, String defaultValue);

   String getLabel(String key);

   MapField.FieldMaskEntry getFieldMask();

   TimestampValue getTimestamp();
}
