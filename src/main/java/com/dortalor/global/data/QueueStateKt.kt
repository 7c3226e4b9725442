/*
 * Provides a Kotlin builder DSL for the QueueState protobuf message, which holds a list of
 * location strings, a start index and a start position in milliseconds. queueState starts from an
 * empty builder and copy starts from an existing message's builder. Both run the caller's block on
 * a Dsl that forwards every read and write to that one builder, then build the resulting
 * QueueState.
 */
package com.dortalor.global.data

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.google.protobuf.kotlin.ProtoDslMarker

object QueueStateKt {
  @OptIn(OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  class Dsl private constructor(
    private val _builder: QueueState.Builder
  ) {
    companion object {
      fun _create(builder: QueueState.Builder): Dsl = Dsl(builder)
    }

    fun _build(): QueueState = _builder.build()

    /**
     * Used only as a type tag, so the list extension functions below apply to the locations field
     * alone.
     */
    class LocationsProxy private constructor() : DslProxy()

    /**
     * Wraps the builder's current list for reading; changes must go through the extension
     * functions, which write to the builder itself.
     */
    val locations: DslList<String, LocationsProxy>
      get() = DslList(_builder.getLocationsList())

    @JvmName("addLocations")
    fun DslList<String, LocationsProxy>.add(value: String) {
      _builder.addLocations(value)
    }

    @JvmName("plusAssignLocations")
    operator fun DslList<String, LocationsProxy>.plusAssign(value: String) {
      add(value)
    }

    @JvmName("addAllLocations")
    fun DslList<String, LocationsProxy>.addAll(values: Iterable<String>) {
      _builder.addAllLocations(values)
    }

    @JvmName("plusAssignAllLocations")
    operator fun DslList<String, LocationsProxy>.plusAssign(values: Iterable<String>) {
      addAll(values)
    }

    @JvmName("setLocations")
    operator fun DslList<String, LocationsProxy>.set(index: Int, value: String) {
      _builder.setLocations(index, value)
    }

    @JvmName("clearLocations")
    fun DslList<String, LocationsProxy>.clear() {
      _builder.clearLocations()
    }

    var startIndex: Int
      get() = _builder.getStartIndex()
      set(value) {
        _builder.setStartIndex(value)
      }

    fun clearStartIndex() {
      _builder.clearStartIndex()
    }

    var startPositionMs: Long
      get() = _builder.getStartPositionMs()
      set(value) {
        _builder.setStartPositionMs(value)
      }

    fun clearStartPositionMs() {
      _builder.clearStartPositionMs()
    }
  }
}

@JvmName("_initializequeueState")
inline fun queueState(block: QueueStateKt.Dsl.() -> Unit): QueueState {
  val dsl = QueueStateKt.Dsl._create(QueueState.newBuilder())
  dsl.block()
  return dsl._build()
}

inline fun QueueState.copy(block: QueueStateKt.Dsl.() -> Unit): QueueState {
  // Because it starts from toBuilder, fields the block leaves alone keep the original message's
  // values.
  val dsl = QueueStateKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}
