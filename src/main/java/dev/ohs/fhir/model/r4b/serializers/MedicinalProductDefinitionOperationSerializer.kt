/*
 * Delegates MedicinalProductDefinition.Operation to MedicinalProductDefinitionOperationSurrogate:
 * fromModel before encoding, toModel after decoding, with all field handling in the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.MedicinalProductDefinitionOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductDefinitionOperationSerializer : KSerializer<MedicinalProductDefinition.Operation> {
  /**
   * Fetched on first use and reused afterwards.
   */
  internal val surrogateSerializer: KSerializer<MedicinalProductDefinitionOperationSurrogate> by lazy { MedicinalProductDefinitionOperationSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the name Operation.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Operation", surrogateSerializer.descriptor) }

  /**
   * Decodes with the caller's decoder, then converts.
   */
  override fun deserialize(decoder: Decoder): MedicinalProductDefinition.Operation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MedicinalProductDefinition.Operation) {
    // The encoder receives the surrogate, never the model itself.
    surrogateSerializer.serialize(encoder, MedicinalProductDefinitionOperationSurrogate.fromModel(value))
  }
}
