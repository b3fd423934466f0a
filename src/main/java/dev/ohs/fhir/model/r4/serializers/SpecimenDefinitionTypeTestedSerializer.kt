/*
 * Maps SpecimenDefinition.TypeTested to SpecimenDefinitionTypeTestedSurrogate and back with no
 * JSON reshaping; the surrogate's generated serializer reads and writes the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.surrogates.SpecimenDefinitionTypeTestedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedSerializer : KSerializer<SpecimenDefinition.TypeTested> {
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedSurrogate> by lazy {
    // Lazily created on first access and reused afterwards.
    SpecimenDefinitionTypeTestedSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reports the serial name TypeTested over the surrogate's structure.
    SerialDescriptor("TypeTested", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested {
    // Decodes to the surrogate, then toModel builds the TypeTested value returned to the caller.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested) {
    val surrogate = SpecimenDefinitionTypeTestedSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
