package com.dortalor.global.data;

/**
 * Read view shared by QueueState and its Builder. On a default instance, locations is an empty
 * list, never null, and startIndex and startPositionMs read 0.
 */
public interface QueueStateOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated string locations = 1;</code>
   * @return A list containing the locations.
   */
  java.util.List<String>
      getLocationsList();
  /**
   * <code>repeated string locations = 1;</code>
   * @return The count of locations.
   */
  int getLocationsCount();
  /**
   * <code>repeated string locations = 1;</code>
   * @param index The index of the element to return.
   * @return The locations at the given index.
   */
  String getLocations(int index);
  /**
   * <code>repeated string locations = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the locations at the given index.
   */
  com.google.protobuf.ByteString
      getLocationsBytes(int index);

  /**
   * <code>int32 startIndex = 2;</code>
   * @return The startIndex.
   */
  int getStartIndex();

  /**
   * <code>int64 startPositionMs = 3;</code>
   * @return The startPositionMs.
   */
  long getStartPositionMs();
}
