/*
 * Handles SpecimenDefinition.TypeTested.Container.Additive.Additive_2 by mapping it to and from
 * SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate. The surrogate's generated
 * serializer performs all encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.surrogates.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.Additive.Additive_2> {
  /**
   * Created lazily when first accessed.
   */
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate> by lazy { SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.serializer() }

  /**
   * The serial name is "Additive_2", taken from the model's nested class name, while the layout
   * comes from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Additive_2", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate in full, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.Additive.Additive_2 = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.Additive.Additive_2) {
    // Works with any encoder, because no JSON tree step is involved.
    surrogateSerializer.serialize(encoder, SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSurrogate.fromModel(value))
  }
}
