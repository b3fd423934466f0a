/*
 * Converts SpecimenDefinition.TypeTested.Container.MinimumVolume values to and from any kotlinx
 * format by going through a surrogate type. Encoding maps the model with fromModel and hands the
 * result to the surrogate serializer. Decoding runs that same serializer and maps the result back
 * with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.surrogates.SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedContainerMinimumVolumeSerializer : KSerializer<SpecimenDefinition.TypeTested.Container.MinimumVolume> {
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate> by lazy { SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate.serializer() }

  /**
   * The descriptor reuses the surrogate's element layout under the serial name "MinimumVolume".
   * Lazy creation defers touching the surrogate serializer until first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MinimumVolume", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Container.MinimumVolume = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Container.MinimumVolume) {
    surrogateSerializer.serialize(encoder, SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate.fromModel(value))
  }
}
