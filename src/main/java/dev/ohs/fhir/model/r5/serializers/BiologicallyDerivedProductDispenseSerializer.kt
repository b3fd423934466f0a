/*
 * Maps BiologicallyDerivedProductDispense onto BiologicallyDerivedProductDispenseSurrogate and
 * lets its generated serializer read and write. Decoding ends in toModel and encoding starts with
 * fromModel, so the model type itself is never encoded directly.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.BiologicallyDerivedProductDispense
import dev.ohs.fhir.model.r5.surrogates.BiologicallyDerivedProductDispenseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BiologicallyDerivedProductDispenseSerializer : KSerializer<BiologicallyDerivedProductDispense> {
  internal val surrogateSerializer by lazy { BiologicallyDerivedProductDispenseSurrogate.serializer() }

  /**
   * The descriptor is the surrogate's structure, named "BiologicallyDerivedProductDispense".
   */
  override val descriptor by lazy { SerialDescriptor("BiologicallyDerivedProductDispense", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): BiologicallyDerivedProductDispense =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: BiologicallyDerivedProductDispense) {
    surrogateSerializer.serialize(encoder, BiologicallyDerivedProductDispenseSurrogate.fromModel(value))
  }
}
