/*
 * Read-only accessors shared by a protobuf lite message and its builder: two repeated int lists,
 * read whole or by position, plus a summary and an offset.
 */
package com.google.firestore.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public interface ArrayFieldOrBuilder extends MessageLiteOrBuilder {
   boolean hasValue();

   List<Integer> getValuesList();

   int getValues(int index);

   int getValuesCount();

   List<Integer> getIndexesList();

   int getIndexes(int index);

   FieldValueSummary getSummary();

   int getOffset();
}
