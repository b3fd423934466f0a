/*
 * Serializes SpecimenDefinition.TypeTested.Handling through a surrogate: serialize converts with
 * fromModel and writes the surrogate, and deserialize reads a surrogate and converts it back with
 * toModel. No JSON-specific step is involved, so any encoder or decoder that the surrogate
 * serializer accepts works.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.surrogates.SpecimenDefinitionTypeTestedHandlingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SpecimenDefinitionTypeTestedHandlingSerializer : KSerializer<SpecimenDefinition.TypeTested.Handling> {
  internal val surrogateSerializer: KSerializer<SpecimenDefinitionTypeTestedHandlingSurrogate> by lazy { SpecimenDefinitionTypeTestedHandlingSurrogate.serializer() }

  /**
   * Same element layout as the surrogate, but reported under the serial name "Handling".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Handling", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SpecimenDefinition.TypeTested.Handling = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SpecimenDefinition.TypeTested.Handling) {
    surrogateSerializer.serialize(encoder, SpecimenDefinitionTypeTestedHandlingSurrogate.fromModel(value))
  }
}
