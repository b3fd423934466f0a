/*
 * Mirrors ServiceRequest.PatientInstruction as a serializable shape: fromModel copies a model in,
 * turning empty extension lists into null, and toModel rebuilds the model, turning null lists back
 * into empty ones.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestPatientInstructionInstructionSerializer
import kotlinx.serialization.Serializable

/**
 * Each Extension in the lists, and the instruction value, are encoded by the named serializers
 * instead of default ones.
 */
@Serializable
public data class ServiceRequestPatientInstructionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var instruction:
    @Serializable(with = ServiceRequestPatientInstructionInstructionSerializer::class)
    ServiceRequest.PatientInstruction.Instruction? = null,
) {
  public companion object {
    public
        /**
         * An empty list and a missing one are both stored as null; id and instruction copy across
         * unchanged.
         */
        fun fromModel(model: ServiceRequest.PatientInstruction): ServiceRequestPatientInstructionSurrogate
        = ServiceRequestPatientInstructionSurrogate(
    id = model.id,
    extension = model.extension.ifEmpty { null },
    modifierExtension = model.modifierExtension.ifEmpty { null },
    instruction = model.instruction,
    )
  }

  /**
   * orEmpty gives the model an empty list again, so a model with no extensions comes back with
   * empty lists after a round trip.
   */
  public fun toModel(): ServiceRequest.PatientInstruction = ServiceRequest.PatientInstruction(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    instruction = instruction,
    )}
