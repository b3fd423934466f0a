/*
 * Converts an Ingredient model to and from a flat serializable shape that follows the FHIR JSON
 * layout, where each primitive value sits beside an underscore-prefixed Element. toModel rebuilds
 * the model by joining each value with its Element and turning absent lists into empty ones.
 * fromModel splits the values apart again and turns empty lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * role and substance have no defaults, so deserializing requires both; every other field defaults
 * to null. The keyword-named `for` is mapped to the JSON key "for" through SerialName.
 */
@Serializable
public data class IngredientSurrogate(
  public open var id: String? = null,
  public open var meta: Meta? = null,
  public open var implicitRules: String? = null,
  public open var _implicitRules: Element? = null,
  public open var language: String? = null,
  public open var _language: Element? = null,
  public open var text: Narrative? = null,
  public open var contained: List<Resource>? = null,
  public open var extension: List<Extension>? = null,
  public open var modifierExtension: List<Extension>? = null,
  public open var identifier: Identifier? = null,
  public open var status: String? = null,
  public open var _status: Element? = null,
  @SerialName(value = "for")
  public open var `for`: List<Reference>? = null,
  public open var role: CodeableConcept,
  public open var function: List<CodeableConcept>? = null,
  public open var allergenicIndicator: Boolean? = null,
  public open var _allergenicIndicator: Element? = null,
  public open var manufacturer: List<Ingredient.Manufacturer>? = null,
  public open var substance: Ingredient.Substance,
) {
  /**
   * Each primitive is rebuilt by passing both halves to its type's of factory; for example,
   * language "en" with a null _language becomes Code.of("en", null). status must be present,
   * because a null status makes the !! throw NullPointerException before
   * PublicationStatus.fromCode runs.
   */
  public fun toModel(): Ingredient = Ingredient(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier,
    status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
    `for` = `for` ?: emptyList(),
    role = role,
    function = function ?: emptyList(),
    allergenicIndicator = dev.ohs.fhir.model.r4b.Boolean.of(allergenicIndicator, _allergenicIndicator),
    manufacturer = manufacturer ?: emptyList(),
    substance = substance,
  )

  companion object {
    // Inverse of toModel: each wrapped primitive is split into its raw value and its toElement()
    // result. Empty lists become null, so an empty list and a missing one both come back as an
    // empty list after a round trip.
    public fun fromModel(model: Ingredient): IngredientSurrogate = IngredientSurrogate(id =
        model.id,
    meta = model.meta,
    implicitRules = model.implicitRules?.value,
    _implicitRules = model.implicitRules?.toElement(),
    language = model.language?.value,
    _language = model.language?.toElement(),
    text = model.text,
    contained = model.contained.takeIf { it.isNotEmpty() },
    extension = model.extension.takeIf { it.isNotEmpty() },
    modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
    identifier = model.identifier,
    status = model.status.value?.code,
    _status = model.status.toElement(),
    `for` = model.`for`.takeIf { it.isNotEmpty() },
    role = model.role,
    function = model.function.takeIf { it.isNotEmpty() },
    allergenicIndicator = model.allergenicIndicator?.value,
    _allergenicIndicator = model.allergenicIndicator?.toElement(),
    manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
    substance = model.substance)
  }
}
