/*
 * Maps MedicinalProductDefinition.Name.Usage onto MedicinalProductDefinitionNameUsageSurrogate.
 * Each call only converts between model and surrogate; the surrogate serializer does the actual
 * reading and writing.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.surrogates.MedicinalProductDefinitionNameUsageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionNameUsageSerializer : KSerializer<MedicinalProductDefinition.Name.Usage> {
  internal val surrogateSerializer by lazy { MedicinalProductDefinitionNameUsageSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements but publishes the serial name "Usage", so a schema derived from
   * this descriptor shows that name instead of the surrogate class's.
   */
  override val descriptor by lazy { SerialDescriptor("Usage", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Name.Usage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Name.Usage) {
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionNameUsageSurrogate.fromModel(value))
  }
}
