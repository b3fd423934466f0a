/*
 * Serializes Specimen.Container by way of SpecimenContainerSurrogate, converting with fromModel
 * and toModel around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.surrogates.SpecimenContainerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenContainerSerializer : KSerializer<Specimen.Container> {
  internal val surrogateSerializer by lazy { SpecimenContainerSurrogate.serializer() }

  /**
   * SpecimenDefinitionTypeTestedContainerSerializer in this package also uses the serial name
   * Container; the structure here comes from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Container", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Specimen.Container =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Specimen.Container) {
    surrogateSerializer.serialize(encoder, SpecimenContainerSurrogate.fromModel(value))
  }
}
