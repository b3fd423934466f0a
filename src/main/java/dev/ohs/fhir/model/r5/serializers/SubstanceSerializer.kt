/*
 * Maps Substance to its surrogate with fromModel for writing and back with toModel after reading,
 * letting the generated surrogate serializer do all encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.surrogates.SubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSerializer : KSerializer<Substance> {
  internal val surrogateSerializer by lazy { SubstanceSurrogate.serializer() }

  /**
   * Keeps the surrogate's layout but names it "Substance".
   */
  override val descriptor by lazy { SerialDescriptor("Substance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Substance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Substance) {
    surrogateSerializer.serialize(encoder, SubstanceSurrogate.fromModel(value))
  }
}
