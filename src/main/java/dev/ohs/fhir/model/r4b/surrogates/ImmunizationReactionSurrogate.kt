/*
 * Converts an Immunization reaction between its model form and a flat serializable form that keeps
 * each primitive's value and its element metadata in separate fields, as in FHIR JSON's
 * underscore-prefixed properties. fromModel splits model primitives apart, and toModel joins them
 * back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Immunization
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
public data class ImmunizationReactionSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var date: String? = null,
    public var _date: Element? = null,
    public var detail: Reference? = null,
    public var reported: Boolean? = null,
    public var _reported: Element? = null,
) {
  /**
   * Null extension lists become empty lists. Boolean is fully qualified because the bare name
   * would resolve to Kotlin's built-in Boolean.
   */
  public fun toModel(): Immunization.Reaction = Immunization.Reaction(
    id,
    extension ?: listOf(),
    modifierExtension ?: listOf(),
    DateTime.of(FhirDateTime.fromString(date), _date),
    detail,
    dev.ohs.fhir.model.r4b.Boolean.of(reported, _reported)
  )

  public companion object {
    // Empty lists are stored as null, which toModel turns back into empty lists, and the date is
    // kept in its string form for toModel to parse again.
    public fun fromModel(model: Immunization.Reaction): ImmunizationReactionSurrogate =
        ImmunizationReactionSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            date = model.date?.value?.let { it.toString() },
            _date = model.date?.toElement(),
            detail = model.detail,
            reported = model.reported?.value,
            _reported = model.reported?.toElement(),
        )
  }
}
