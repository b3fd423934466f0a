/*
 * Converts a service request patient instruction's instruction choice between its model form and a
 * flat serializable shape with one optional field per alternative. The markdown alternative is
 * split into a string value and a separate Element, which toModel recombines through Markdown.of.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequestPatientInstructionInstructionSurrogate(
  var instructionMarkdown: String? = null,
  var _instructionMarkdown: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var instructionReference: Reference? = null,
) {
  /**
   * Both alternatives are passed to from, and the !! throws a NullPointerException if from returns
   * null.
   */
  fun toModel(): ServiceRequest.PatientInstruction.Instruction =
    ServiceRequest.PatientInstruction.Instruction.from(
      Markdown.of(
        instructionMarkdown,
        _instructionMarkdown,
      ),
      instructionReference,
    )!!

  companion object {
    /**
     * asMarkdown is read twice, once for the plain string and once for the Element part.
     */
    fun fromModel(model: ServiceRequest.PatientInstruction.Instruction) =
      ServiceRequestPatientInstructionInstructionSurrogate(
        instructionMarkdown = model.asMarkdown()?.value?.value,
        _instructionMarkdown = model.asMarkdown()?.value?.toElement(),
        instructionReference = model.asReference()?.value,
      )
  }
}
