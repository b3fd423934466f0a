/*
 * Maps a monitoring program between the domain model and a flat serializable form with a value and
 * a sibling element for its name. toModel and fromModel are inverses on the lists: null on this
 * side pairs with an empty list on the model side.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationKnowledge
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [MedicationKnowledge.MonitoringProgram]. */
@Serializable
public data class MedicationKnowledgeMonitoringProgramSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and the name is rebuilt by combining the plain value
   * with its _name element.
   */
  public fun toModel(): MedicationKnowledge.MonitoringProgram =
    dev.ohs.fhir.model.r5.MedicationKnowledge.MonitoringProgram(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
    )

  public companion object {
    // Empty extension lists are stored as null, and a present name is split into its value and its
    // element part; an absent name leaves both null.
    public fun fromModel(model: MedicationKnowledge.MonitoringProgram):
      MedicationKnowledgeMonitoringProgramSurrogate =
      MedicationKnowledgeMonitoringProgramSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        name = model.name?.value,
        _name = model.name?.toElement(),
      )
  }
}
