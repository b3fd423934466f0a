/*
 * Converts between an OperationOutcome issue and its flat serialized shape, in which each
 * primitive value sits in one field and its id and extensions sit in a matching
 * underscore-prefixed Element field. toModel merges each pair back into a model value, and
 * fromModel splits each model value into such a pair. Repeated fields are paired by list position.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.OperationOutcome
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

// Surrogate of the [OperationOutcome.Issue] class, used to serialize/deserialize the class.
@Serializable
internal data class OperationOutcomeIssueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var severity: String? = null,
  var _severity: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var details: CodeableConcept? = null,
  var diagnostics: String? = null,
  var _diagnostics: Element? = null,
  var location: List<String?>? = null,
  var _location: List<Element?>? = null,
  var expression: List<String?>? = null,
  var _expression: List<Element?>? = null,
) {
  /**
   * Both severity and code must be present, since the !! turns a missing one into a
   * NullPointerException. Within location and expression, a list with no partner is paired with
   * nulls of its own size. So location ["a","b"] with no _location yields ("a",null) and
   * ("b",null). When both lists are present, zip stops at the shorter one.
   */
  fun toModel(): OperationOutcome.Issue =
    OperationOutcome.Issue(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      severity =
        Enumeration.of(
          value = OperationOutcome.IssueSeverity.fromCode(severity!!),
          element = _severity,
        ),
      code =
        Enumeration.of(
          value = OperationOutcome.IssueType.fromCode(code!!),
          element = _code,
        ),
      details = details,
      diagnostics = dev.ohs.fhir.model.r4.String.of(diagnostics, _diagnostics),
      location =
        if (location != null || _location != null) {
          (location ?: MutableList(_location!!.size) { null })
            .zip(_location ?: MutableList(location!!.size) { null }).map { (a, b) ->
              dev.ohs.fhir.model.r4.String.of(a, b)!!
            }
            .toList()
        } else {
          // An issue where both location and _location are absent gets an empty list rather than
          // null.
          emptyList()
        },
      expression =
        if (expression != null || _expression != null) {
          (expression ?: MutableList(_expression!!.size) { null })
            .zip(_expression ?: MutableList(expression!!.size) { null }).map { (a, b) ->
              dev.ohs.fhir.model.r4.String.of(a, b)!!
            }
            .toList()
        } else {
          // Expression follows the same pairing rules as location.
          emptyList()
        },
    )

  companion object {
    // Empty extension lists become null, matching the field defaults. A repeated field is written
    // only if some entry has a non-null part. Missing elements become Element() to keep positions
    // aligned. For example, values ["a",null] with elements [null,e] give location ["a",null] and
    // _location [Element(),e].
    fun fromModel(model: OperationOutcome.Issue): OperationOutcomeIssueSurrogate =
      OperationOutcomeIssueSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        severity = model.severity.value?.code,
        _severity = model.severity.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        details = model.details,
        diagnostics = model.diagnostics?.value,
        _diagnostics = model.diagnostics?.toElement(),
        location = model.location.map { it.value }.toList().takeIf { it.any { it != null } },
        _location =
          model.location
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        expression = model.expression.map { it.value }.toList().takeIf { it.any { it != null } },
        _expression =
          model.expression
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
      )
  }
}
