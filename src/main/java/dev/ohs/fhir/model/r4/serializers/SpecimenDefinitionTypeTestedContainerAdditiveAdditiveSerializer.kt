/*
 * Serializes SpecimenDefinition.TypeTested.Container.Additive.Additive_2 through
 * SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate. Values are converted to the
 * surrogate before writing and back with toModel after reading, while the surrogate's generated
 * serializer handles the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.surrogates.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.Additive.Additive_2> {
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate> by lazy {
    SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name Additive is the same one used by
    // SpecimenDefinitionTypeTestedContainerAdditiveSerializer's descriptor; only the structure
    // taken from each surrogate differs.
    SerialDescriptor("Additive", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.Additive.Additive_2 {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.Additive.Additive_2) {
    // fromModel must come first, since the serializer below accepts only the surrogate type.
    val surrogate = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
