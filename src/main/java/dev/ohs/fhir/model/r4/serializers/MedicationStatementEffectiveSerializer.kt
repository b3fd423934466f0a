/*
 * Serializes MedicationStatement.Effective by converting it through
 * MedicationStatementEffectiveSurrogate and letting that surrogate's generated serializer read and
 * write the data. It needs no JSON-specific handling, so any encoder or decoder is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.surrogates.MedicationStatementEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MedicationStatementEffectiveSerializer :
  KSerializer<MedicationStatement.Effective> {
  internal val surrogateSerializer by lazy {
    MedicationStatementEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor takes the surrogate's structure under the name "Effective", keeping it in
    // line with the delegated serializer.
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MedicationStatement.Effective {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationStatement.Effective) {
    surrogateSerializer.serialize(
      encoder,
      MedicationStatementEffectiveSurrogate.fromModel(value),
    )
  }
}
