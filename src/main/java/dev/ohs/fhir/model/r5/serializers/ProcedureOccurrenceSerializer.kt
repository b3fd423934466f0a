/*
 * Delegates Procedure.Occurrence serialization to ProcedureOccurrenceSurrogate, converting with
 * fromModel before writing and with toModel after reading. The encoder and decoder pass through
 * unchanged, so any format works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.surrogates.ProcedureOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedureOccurrenceSerializer : KSerializer<Procedure.Occurrence> {
  internal val surrogateSerializer by lazy { ProcedureOccurrenceSurrogate.serializer() }
  /**
   * Serial name "Occurrence" over the surrogate's element list, built lazily on the first request.
   */
  override val descriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Procedure.Occurrence {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.Occurrence) {
    return surrogateSerializer.serialize(encoder, ProcedureOccurrenceSurrogate.fromModel(value))
  }
}
