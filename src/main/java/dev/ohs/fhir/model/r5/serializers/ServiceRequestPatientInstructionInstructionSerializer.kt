/*
 * Serializes ServiceRequest.PatientInstruction.Instruction by delegating to the generated
 * serializer of ServiceRequestPatientInstructionInstructionSurrogate. The model passes through
 * fromModel before encoding, and the decoded surrogate passes through toModel after decoding, so
 * the format only ever handles the surrogate's fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.surrogates.ServiceRequestPatientInstructionInstructionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServiceRequestPatientInstructionInstructionSerializer : KSerializer<ServiceRequest.PatientInstruction.Instruction> {
  /**
   * Obtained lazily on first use rather than when the object is initialized.
   */
  internal val surrogateSerializer by lazy { ServiceRequestPatientInstructionInstructionSurrogate.serializer() }

  /**
   * Reuses the surrogate's element layout under the serial name "Instruction".
   */
  override val descriptor by lazy { SerialDescriptor("Instruction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ServiceRequest.PatientInstruction.Instruction =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ServiceRequest.PatientInstruction.Instruction) {
    surrogateSerializer.serialize(encoder, ServiceRequestPatientInstructionInstructionSurrogate.fromModel(value))
  }
}
