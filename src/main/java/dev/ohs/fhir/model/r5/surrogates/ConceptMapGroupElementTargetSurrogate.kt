/*
 * Converts a ConceptMap group element target between its domain model and a flat serializable
 * form. In the flat form, each primitive field is split into a raw string value and an
 * underscore-prefixed Element sibling. toModel rebuilds each typed primitive by passing both
 * halves to its `of` factory, and turns null lists into empty lists. fromModel reverses this, and
 * turns empty lists back into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.terminologies.ConceptMapRelationship
import kotlinx.serialization.Serializable

/**
 * Each nullable string field pairs with the `_`-named Element of the same name. The list fields
 * carry model objects unchanged in both directions.
 */
@Serializable
data class ConceptMapGroupElementTargetSurrogate(
  var id: kotlin.String? = null,
  var extension: kotlin.collections.List<Extension>? = null,
  var modifierExtension: kotlin.collections.List<Extension>? = null,
  var code: kotlin.String? = null,
  var _code: Element? = null,
  var display: kotlin.String? = null,
  var _display: Element? = null,
  var valueSet: kotlin.String? = null,
  var _valueSet: Element? = null,
  var relationship: kotlin.String? = null,
  var _relationship: Element? = null,
  var comment: kotlin.String? = null,
  var _comment: Element? = null,
  var property: kotlin.collections.List<ConceptMap.Group.Element.Target.Property>? = null,
  var dependsOn: kotlin.collections.List<ConceptMap.Group.Element.Target.DependsOn>? = null,
  var product: kotlin.collections.List<ConceptMap.Group.Element.Target.DependsOn>? = null
) {
  /**
   * Relationship is forced with `!!`, so a null relationship string throws NullPointerException
   * here even when `_relationship` is set. Every other field tolerates null. For example, a null
   * extension becomes an empty list.
   */
  fun toModel(): ConceptMap.Group.Element.Target = ConceptMap.Group.Element.Target(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    code = Code.of(
      value = code,
      element = _code
    ),
    display = dev.ohs.fhir.model.r5.String.of(
      value = display,
      element = _display
    ),
    valueSet = Canonical.of(
      value = valueSet,
      element = _valueSet
    ),
    relationship = Enumeration.of(
      value = ConceptMapRelationship.fromCode(code = relationship!!),
      element = _relationship
    ),
    comment = dev.ohs.fhir.model.r5.String.of(
      value = comment,
      element = _comment
    ),
    property = property ?: listOf(),
    dependsOn = dependsOn ?: listOf(),
    product = product ?: listOf()
  )

  companion object {
    // The model's relationship is read without `?.`, but its value may be null. That yields a null
    // relationship string, which toModel would then reject.
    fun fromModel(model: ConceptMap.Group.Element.Target): ConceptMapGroupElementTargetSurrogate = ConceptMapGroupElementTargetSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code?.value,
      _code = model.code?.toElement(),
      display = model.display?.value,
      _display = model.display?.toElement(),
      valueSet = model.valueSet?.value,
      _valueSet = model.valueSet?.toElement(),
      relationship = model.relationship.value?.code,
      _relationship = model.relationship.toElement(),
      comment = model.comment?.value,
      _comment = model.comment?.toElement(),
      property = model.property.ifEmpty { null },
      dependsOn = model.dependsOn.ifEmpty { null },
      product = model.product.ifEmpty { null }
    )
  }
}
