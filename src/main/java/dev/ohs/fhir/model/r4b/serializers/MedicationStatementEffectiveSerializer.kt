/*
 * Maps MedicationStatement.Effective to and from a surrogate and leaves all encoding and decoding
 * to that surrogate's generated serializer. It converts with toModel after reading and with
 * fromModel before writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MedicationStatement
import dev.ohs.fhir.model.r4b.surrogates.MedicationStatementEffectiveSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for the FHIR `MedicationStatement.effective` choice type.
 */
object MedicationStatementEffectiveSerializer : KSerializer<MedicationStatement.Effective> {

  internal val surrogateSerializer: KSerializer<MedicationStatementEffectiveSurrogate> by lazy {
    MedicationStatementEffectiveSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Effective", surrogateSerializer.descriptor)
  }

  /**
   * Passes the decoder on unchanged, with no JSON cast or key rewriting, so any input the
   * surrogate serializer accepts is accepted here.
   */
  override fun deserialize(decoder: Decoder): MedicationStatement.Effective {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: MedicationStatement.Effective) {
    surrogateSerializer.serialize(encoder, MedicationStatementEffectiveSurrogate.fromModel(value))
  }
}
