/*
 * Serializes Consent through its surrogate alone, with no JSON tree step and no "resourceType"
 * handling in this object, so it accepts any Encoder or Decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.surrogates.ConsentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ConsentSerializer : KSerializer<Consent> {
  /**
   * Lazy, and first used by whichever member runs first.
   */
  internal val surrogateSerializer by lazy { ConsentSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "Consent".
   */
  override val descriptor by lazy { SerialDescriptor("Consent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Consent =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Consent) {
    surrogateSerializer.serialize(encoder, ConsentSurrogate.fromModel(value))
  }
}
