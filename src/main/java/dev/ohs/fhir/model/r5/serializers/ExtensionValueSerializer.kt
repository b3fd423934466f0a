package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.surrogates.ExtensionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A custom serializer for the [dev.ohs.fhir.model.r5.Extension.Value] data type that uses a
 * surrogate to handle the serialization and deserialization process.
 *
 * This serializer acts as a bridge between the [dev.ohs.fhir.model.r5.Extension.Value] data class
 * and its corresponding surrogate class, [ExtensionValueSurrogate], by delegating the
 * serialization and deserialization tasks to the surrogate serializer.
 *
 * @see Serializable
 */
internal object ExtensionValueSerializer : KSerializer<Extension.Value> {
  /**
   * Resolved lazily on first use, not when this object loads.
   */
  internal val surrogateSerializer by lazy { ExtensionValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's layout under the short serial name "Value", matching the nested
    // Extension.Value type.
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Extension.Value {
    // Reads the surrogate shape, then converts it with toModel().
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Extension.Value) {
    // The model is converted to its surrogate before each write.
    return surrogateSerializer.serialize(encoder, ExtensionValueSurrogate.fromModel(value))
  }
}
