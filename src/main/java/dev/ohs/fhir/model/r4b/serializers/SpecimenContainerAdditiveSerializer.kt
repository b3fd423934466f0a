/*
 * Converts Specimen.Container.Additive to SpecimenContainerAdditiveSurrogate and back, with the
 * generated surrogate serializer doing all encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.surrogates.SpecimenContainerAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenContainerAdditiveSerializer : KSerializer<Specimen.Container.Additive> {
  /**
   * Lazily obtained on first use.
   */
  internal val surrogateSerializer: KSerializer<SpecimenContainerAdditiveSurrogate> by lazy { SpecimenContainerAdditiveSurrogate.serializer() }

  /**
   * The serial name "Additive" is also used by
   * SpecimenDefinitionTypeTestedContainerAdditiveSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Additive", surrogateSerializer.descriptor) }

  /**
   * Decode the surrogate, then map it with toModel.
   */
  override fun deserialize(decoder: Decoder): Specimen.Container.Additive = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Container.Additive) {
    // No format restriction applies.
    surrogateSerializer.serialize(encoder, SpecimenContainerAdditiveSurrogate.fromModel(value))
  }
}
