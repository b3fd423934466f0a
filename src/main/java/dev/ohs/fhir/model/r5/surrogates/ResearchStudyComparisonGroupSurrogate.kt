/*
 * Converts a research study comparison group between its model form and a serializable surrogate
 * that follows the JSON layout. Each primitive is split into a raw value and an
 * underscore-prefixed Element carrying that value's id and extensions. toModel merges each pair
 * back into one typed primitive, and fromModel splits them apart again. Lists that are absent in
 * the surrogate become empty lists in the model, and the reverse also holds.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.ResearchStudy
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any member may be missing from the input. The list fields use
 * nullable types so that "missing" can be told apart from "empty".
 */
@Serializable
public data class ResearchStudyComparisonGroupSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
  Extension>? = null,
  public var linkId: String? = null,
  public var _linkId: Element? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var intendedExposure: List<@Serializable(with = ReferenceSerializer::class)
  Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) public var observedGroup: Reference? = null,
) {
  /**
   * Only name is forced non-null: the !! throws if String.of returns null for the name and _name
   * pair. linkId and description may stay null.
   */
  public fun toModel(): ResearchStudy.ComparisonGroup =
      ResearchStudy.ComparisonGroup(
          id = id,
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          linkId = Id.of(this.linkId, this._linkId),
          name = dev.ohs.fhir.model.r5.String.of(this.name, this._name)!!,
          type = type,
          description = Markdown.of(this.description, this._description),
          intendedExposure = intendedExposure ?: listOf(),
          observedGroup = observedGroup,
      )

  public companion object {
    // ifEmpty { null } stores empty model lists as null, matching the defaults. A null list
    // therefore round-trips as empty in the model and as null in the surrogate.
    public fun fromModel(model: ResearchStudy.ComparisonGroup): ResearchStudyComparisonGroupSurrogate =
        ResearchStudyComparisonGroupSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        name = model.name.value,
        _name = model.name.toElement(),
        type = model.type,
        description = model.description?.value,
        _description = model.description?.toElement(),
        intendedExposure = model.intendedExposure.ifEmpty { null },
        observedGroup = model.observedGroup,
        )
  }
}
