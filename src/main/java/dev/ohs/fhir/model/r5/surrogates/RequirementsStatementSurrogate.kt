/*
 * Converts a statement of a Requirements resource between the model and a serializable surrogate.
 * Single primitives are split into a value and an underscore element. The repeating primitives
 * conformance, satisfiedBy and reference are held as two parallel lists, one of values and one of
 * elements. toModel pairs these lists by index, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Requirements
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class RequirementsStatementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var key: String? = null,
  var _key: Element? = null,
  var label: String? = null,
  var _label: Element? = null,
  var conformance: List<String?>? = null,
  var _conformance: List<Element?>? = null,
  var conditionality: Boolean? = null,
  var _conditionality: Element? = null,
  var requirement: String? = null,
  var _requirement: Element? = null,
  var derivedFrom: String? = null,
  var _derivedFrom: Element? = null,
  var parent: String? = null,
  var _parent: Element? = null,
  var satisfiedBy: List<String?>? = null,
  var _satisfiedBy: List<Element?>? = null,
  var reference: List<String?>? = null,
  var _reference: List<Element?>? = null,
  var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * key and requirement are required, so the !! after Id.of and Markdown.of throws
   * NullPointerException if those factories return null. For each repeating primitive, an empty
   * list results when both lists are absent. If only one list is present, the other is replaced by
   * a list of nulls of the same size, and zip then pairs entries by index. For example,
   * conformance = ["SHALL", "SHOULD"] with _conformance absent yields the pairs ("SHALL", null)
   * and ("SHOULD", null). zip stops at the shorter list, so 3 values with 2 elements give 2
   * entries. Each pair must produce a non-null Code or Url.
   */
  fun toModel(): Requirements.Statement =
    Requirements.Statement(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      key = Id.of(key, _key)!!,
      label = dev.ohs.fhir.model.r5.String.of(label, _label),
      conformance = if (conformance == null && _conformance == null) { emptyList() } else { (conformance ?: List(_conformance!!.size) { null }).zip(_conformance ?: List(conformance!!.size) { null }).map { (value, element) -> Code.of(value, element)!! } },
      conditionality = dev.ohs.fhir.model.r5.Boolean.of(conditionality, _conditionality),
      requirement = Markdown.of(requirement, _requirement)!!,
      derivedFrom = dev.ohs.fhir.model.r5.String.of(derivedFrom, _derivedFrom),
      parent = dev.ohs.fhir.model.r5.String.of(parent, _parent),
      satisfiedBy = if (satisfiedBy == null && _satisfiedBy == null) { emptyList() } else { (satisfiedBy ?: List(_satisfiedBy!!.size) { null }).zip(_satisfiedBy ?: List(satisfiedBy!!.size) { null }).map { (value, element) -> Url.of(value, element)!! } },
      reference = if (reference == null && _reference == null) { emptyList() } else { (reference ?: List(_reference!!.size) { null }).zip(_reference ?: List(reference!!.size) { null }).map { (value, element) -> Url.of(value, element)!! } },
      source = source.orEmpty(),
    )

  companion object {
    // Parallel lists are built with takeUnless { it.all { v -> v == null } }, so a list becomes
    // null when every entry is null. Since all is true on an empty list, a statement with no
    // conformance codes stores null in both conformance and _conformance.
    fun fromModel(model: Requirements.Statement): RequirementsStatementSurrogate =
      RequirementsStatementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        key = model.key.value,
        _key = model.key.toElement(),
        label = model.label?.value,
        _label = model.label?.toElement(),
        conformance = model.conformance.map { it.value }.takeUnless { it.all { v -> v == null } },
        _conformance = model.conformance.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        conditionality = model.conditionality?.value,
        _conditionality = model.conditionality?.toElement(),
        requirement = model.requirement.value,
        _requirement = model.requirement.toElement(),
        derivedFrom = model.derivedFrom?.value,
        _derivedFrom = model.derivedFrom?.toElement(),
        parent = model.parent?.value,
        _parent = model.parent?.toElement(),
        satisfiedBy = model.satisfiedBy.map { it.value }.takeUnless { it.all { v -> v == null } },
        _satisfiedBy = model.satisfiedBy.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        reference = model.reference.map { it.value }.takeUnless { it.all { v -> v == null } },
        _reference = model.reference.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        source = model.source.ifEmpty { null },
      )
  }
}
