/*
 * Converts a family member's procedure record between the domain model and a flat serializable
 * form. Each field carries its own serializer for nested types. `toModel` turns absent lists into
 * empty ones and joins the boolean with its `_contributedToDeath` element. `fromModel` does the
 * reverse, writing empty lists as null and splitting the boolean back into value and element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Boolean
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FamilyMemberHistory
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.FamilyMemberHistoryProcedurePerformedSerializer
import kotlinx.serialization.Serializable

/**
 * `code` has no default, so decoding input that lacks it fails. Every other field may be absent.
 */
@Serializable
public data class FamilyMemberHistoryProcedureSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var code: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class)
  public var outcome: CodeableConcept? = null,
  public var contributedToDeath: kotlin.Boolean? = null,
  public var _contributedToDeath: Element? = null,
  @Serializable(with = FamilyMemberHistoryProcedurePerformedSerializer::class)
  public var performed: FamilyMemberHistory.Procedure.Performed? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * A null list becomes an empty list, so the model never holds a null list. `Boolean.of` receives
   * both the raw value and its sibling element.
   */
  public fun toModel(): FamilyMemberHistory.Procedure = FamilyMemberHistory.Procedure(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    code = code,
    outcome = outcome,
    contributedToDeath = Boolean.of(contributedToDeath, _contributedToDeath),
    performed = performed,
    note = note ?: emptyList(),
  )

  public companion object {
    // Empty lists become null, and `toModel` turns null back into an empty list, so an empty list
    // survives a round trip.
    public fun fromModel(model: FamilyMemberHistory.Procedure): FamilyMemberHistoryProcedureSurrogate =
        FamilyMemberHistoryProcedureSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      outcome = model.outcome,
      contributedToDeath = model.contributedToDeath?.value,
      _contributedToDeath = model.contributedToDeath?.toElement(),
      performed = model.performed,
      note = model.note.ifEmpty { null },
    )
  }
}
