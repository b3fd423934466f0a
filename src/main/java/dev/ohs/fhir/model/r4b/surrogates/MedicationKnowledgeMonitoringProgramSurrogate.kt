/*
 * Translates a medication knowledge monitoring program between its model type and a flat
 * serializable shape, with this annotation routing CodeableConcept and Extension fields through
 * the listed serializers. The name is kept as a plain value plus a separate Element; toModel joins
 * the two and fromModel splits them again.
 */
@file:UseSerializers(CodeableConceptSerializer::class, ExtensionSerializer::class)

package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
internal data class MedicationKnowledgeMonitoringProgramSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
) {
  fun toModel(): MedicationKnowledge.MonitoringProgram {
    return MedicationKnowledge.MonitoringProgram(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    )
  }

  companion object {
    fun fromModel(
      model: MedicationKnowledge.MonitoringProgram
    ): MedicationKnowledgeMonitoringProgramSurrogate {
      return MedicationKnowledgeMonitoringProgramSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        name = model.name?.value,
        _name = model.name?.toElement(),
      )
    }
  }
}
