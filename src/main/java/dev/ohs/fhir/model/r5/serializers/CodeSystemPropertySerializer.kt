/*
 * Serializes CodeSystem.Property by delegating to its surrogate serializer, converting with
 * fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.surrogates.CodeSystemPropertySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CodeSystemPropertySerializer : KSerializer<CodeSystem.Property> {
  /**
   * Obtained lazily on first access.
   */
  internal val surrogateSerializer by lazy { CodeSystemPropertySurrogate.serializer() }

  /**
   * Reports the serial name Property with the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Property", surrogateSerializer.descriptor) }

  /**
   * Input keys are passed through unchanged to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): CodeSystem.Property =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CodeSystem.Property) {
    surrogateSerializer.serialize(encoder, CodeSystemPropertySurrogate.fromModel(value))
  }
}
