/*
 * Handles Procedure.Reported by serializing a ProcedureReportedSurrogate in its place, with
 * fromModel on output and toModel on input, so the wire form is whatever the surrogate defines.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Procedure
import dev.ohs.fhir.model.r5.surrogates.ProcedureReportedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProcedureReportedSerializer : KSerializer<Procedure.Reported> {
  internal val surrogateSerializer by lazy { ProcedureReportedSurrogate.serializer() }
  /**
   * Keeps the surrogate's elements under the name "Reported"; lazy delegation builds the surrogate
   * serializer only once it is needed.
   */
  override val descriptor by lazy { SerialDescriptor("Reported", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Procedure.Reported {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Procedure.Reported) {
    return surrogateSerializer.serialize(encoder, ProcedureReportedSurrogate.fromModel(value))
  }
}
