/*
 * Serializes BiologicallyDerivedProductDispense.Performer through
 * BiologicallyDerivedProductDispensePerformerSurrogate. The model is converted with fromModel
 * before writing and toModel after reading, and the surrogate's generated serializer handles the
 * format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BiologicallyDerivedProductDispense
import dev.ohs.fhir.model.r5.surrogates.BiologicallyDerivedProductDispensePerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductDispensePerformerSerializer : KSerializer<BiologicallyDerivedProductDispense.Performer> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductDispensePerformerSurrogate.serializer() }

  /**
   * The serial name "Performer" wraps the surrogate's layout as is.
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * Takes any Decoder; no JSON cast is made here.
   */
  override fun deserialize(decoder: Decoder): BiologicallyDerivedProductDispense.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProductDispense.Performer) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductDispensePerformerSurrogate.fromModel(value))
  }
}
