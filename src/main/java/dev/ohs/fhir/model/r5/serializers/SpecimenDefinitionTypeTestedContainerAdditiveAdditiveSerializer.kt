/*
 * Serializes the nested SpecimenDefinition.TypeTested.Container.Additive.Additive type via
 * SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate. It converts with fromModel and
 * toModel around the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.surrogates.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.Additive.Additive> {
  internal val surrogateSerializer by lazy { SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.serializer() }

  /**
   * SpecimenDefinitionTypeTestedContainerAdditiveSerializer also uses the serial name Additive for
   * the enclosing type. The field layout here comes from the surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Additive", surrogateSerializer.descriptor) }

  /**
   * Unlike the enclosing type's serializer, this one does no format check, so any Decoder is
   * accepted.
   */
  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.Additive.Additive =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.Additive.Additive) {
    surrogateSerializer.serialize(encoder, SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.fromModel(value))
  }
}
