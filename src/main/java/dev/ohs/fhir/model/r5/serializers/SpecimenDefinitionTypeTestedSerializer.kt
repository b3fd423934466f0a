/*
 * Serializes SpecimenDefinition.TypeTested by mapping it to SpecimenDefinitionTypeTestedSurrogate
 * and back, handing encoding and decoding to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.surrogates.SpecimenDefinitionTypeTestedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedSerializer : KSerializer<SpecimenDefinition.TypeTested> {
  internal val surrogateSerializer by lazy { SpecimenDefinitionTypeTestedSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the serial name TypeTested; lazy, so the surrogate
   * descriptor is not built until needed.
   */
  override val descriptor by lazy { SerialDescriptor("TypeTested", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested) {
    surrogateSerializer.serialize(encoder, SpecimenDefinitionTypeTestedSurrogate.fromModel(value))
  }
}
