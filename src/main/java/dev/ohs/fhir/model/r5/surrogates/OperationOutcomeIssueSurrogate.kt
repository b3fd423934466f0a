/*
 * Converts an OperationOutcome issue between its model form and a flat serializable shape. In that
 * shape each primitive is split into a raw value field and an underscore-prefixed Element field
 * that carries the primitive's own id and extensions. The serializer decodes into this surrogate
 * and calls toModel to build the Issue. Encoding goes the other way through fromModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.OperationOutcome
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationOutcomeIssueSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var severity: String? = null,
  var _severity: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var details: @Serializable(CodeableConceptSerializer::class) CodeableConcept? = null,
  var diagnostics: String? = null,
  var _diagnostics: Element? = null,
  var location: List<String?>? = null,
  var _location: List<Element?>? = null,
  var expression: List<String?>? = null,
  var _expression: List<Element?>? = null,
) {
  /**
   * Rebuilds the Issue by recombining each value with its matching Element field. Absent extension
   * lists become empty lists.
   */
  fun toModel(): OperationOutcome.Issue {
    // Severity and code must both be present, because the `!!` on them throws a
    // NullPointerException when either is null. For the repeated fields, zip pairs entries by
    // position and stops at the shorter list. For example, location ["a","b"] with no _location
    // yields the pairs (a,null) and (b,null).
    return OperationOutcome.Issue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      severity = Enumeration.of(OperationOutcome.IssueSeverity.fromCode(severity!!), _severity),
      code = Enumeration.of(OperationOutcome.IssueType.fromCode(code!!), _code),
      details = details,
      diagnostics = dev.ohs.fhir.model.r5.String.of(diagnostics, _diagnostics),
      // Values and their element parts are paired up; a missing side is padded with nulls.
      location =
        if (location == null && _location == null) listOf()
        else
          (location ?: List(_location!!.size) { null }).zip(
            _location ?: List(location!!.size) { null }
          ).map { (p, e) -> dev.ohs.fhir.model.r5.String.of(p, e)!! },
      expression =
        if (expression == null && _expression == null) listOf()
        else
          (expression ?: List(_expression!!.size) { null }).zip(
            _expression ?: List(expression!!.size) { null }
          ).map { (e, _e) -> dev.ohs.fhir.model.r5.String.of(e, _e)!! },
    )
  }

  companion object {
    /**
     * Empty extension lists are written as null, so they are left out of the output.
     */
    fun fromModel(model: OperationOutcome.Issue): OperationOutcomeIssueSurrogate {
      // A repeated list is kept only if at least one entry is non-null. Within a kept Element
      // list, null entries become Element() so that positions stay aligned. For example, two
      // locations where only the second has an element give _location [Element(), e2].
      return OperationOutcomeIssueSurrogate(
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
        location =
          model.location.map { it.value }.takeIf { list -> list.any { it != null } },
        _location =
          model.location.map { it.toElement() }.takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        expression =
          model.expression.map { it.value }.takeIf { list -> list.any { it != null } },
        _expression =
          model.expression.map { it.toElement() }.takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
      )
    }
  }
}
