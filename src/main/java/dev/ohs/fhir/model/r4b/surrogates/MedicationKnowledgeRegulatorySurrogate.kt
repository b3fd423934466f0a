/*
 * Converts the regulatory section of a medication knowledge model to and from a flat form that
 * kotlinx.serialization can handle, with a named serializer for each nested element type. Decoding
 * fills this class and then calls toModel; encoding builds it with fromModel first. Lists are
 * nullable here but not in the model, so an absent list and an empty list are treated alike in
 * both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatoryMaxDispenseSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatoryScheduleSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeRegulatorySubstitutionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

// Serializable surrogate for `MedicationKnowledge.Regulatory`.
@Serializable
public data class MedicationKnowledgeRegulatorySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var regulatoryAuthority: Reference,
  public var substitution:
    List<
      @Serializable(with = MedicationKnowledgeRegulatorySubstitutionSerializer::class)
      MedicationKnowledge.Regulatory.Substitution
    >? =
    null,
  public var schedule:
    List<
      @Serializable(with = MedicationKnowledgeRegulatoryScheduleSerializer::class)
      MedicationKnowledge.Regulatory.Schedule
    >? =
    null,
  @Serializable(with = MedicationKnowledgeRegulatoryMaxDispenseSerializer::class)
  public var maxDispense: MedicationKnowledge.Regulatory.MaxDispense? = null,
) {
  /**
   * Null lists become empty lists, while id and maxDispense pass through unchanged. For example, a
   * surrogate decoded without a schedule yields a model whose schedule is an empty list.
   */
  public fun toModel(): MedicationKnowledge.Regulatory =
    MedicationKnowledge.Regulatory(
      id = id,
      `extension` = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      regulatoryAuthority = regulatoryAuthority,
      substitution = substitution ?: emptyList(),
      schedule = schedule ?: emptyList(),
      maxDispense = maxDispense,
    )

  public companion object {
    // takeUnless turns each empty list into null, the inverse of toModel, so an empty substitution
    // list round-trips as null and back to empty. regulatoryAuthority has no default, so it is
    // always copied as is.
    public fun fromModel(model: MedicationKnowledge.Regulatory): MedicationKnowledgeRegulatorySurrogate =
      MedicationKnowledgeRegulatorySurrogate(
        id = model.id,
        `extension` = model.`extension`.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        regulatoryAuthority = model.regulatoryAuthority,
        substitution = model.substitution.takeUnless { it.isEmpty() },
        schedule = model.schedule.takeUnless { it.isEmpty() },
        maxDispense = model.maxDispense,
      )
  }
}
