/*
 * Converts between the FHIR R4B OperationOutcome issue model and a flat serializable shape in
 * which each primitive is split into a value field and an underscore-prefixed Element field
 * holding its id and extensions. On reading, the serializer fills this surrogate and toModel
 * rebuilds the Issue; on writing, fromModel flattens the Issue back into it. Repeating primitives
 * are kept as two parallel lists that are matched by index.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.OperationOutcome
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class OperationOutcomeIssueSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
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
   * toModel requires severity and code to be non-null because of the !! dereferences, while their
   * Element halves are optional.
   */
  fun toModel() =
    OperationOutcome.Issue(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      severity =
        Enumeration.of(
          value = OperationOutcome.IssueSeverity.fromCode(severity!!),
          element = _severity
        ),
      code =
        Enumeration.of(value = OperationOutcome.IssueType.fromCode(code!!), element = _code),
      details = details,
      diagnostics = dev.ohs.fhir.model.r4b.String.of(value = diagnostics, element = _diagnostics),
      location =
        if (location == null && _location == null) {
          emptyList()
        } else {
          // A missing side is padded with nulls so values and elements pair up by index.
          val fhirStrings = location ?: List(_location!!.size) { null }

          val elements = _location ?: List(location!!.size) { null }
          // zip stops at the shorter list, so values of size 3 paired with elements of size 2
          // yield only two strings.
          fhirStrings.zip(elements).map { (value, element) ->
            dev.ohs.fhir.model.r4b.String.of(value = value, element = element)!!
          }.toList()
        },
      expression =
        if (expression == null && _expression == null) {
          emptyList()
        } else {
          // Uses the same null-padding and index pairing as location.
          val fhirStrings = expression ?: List(_expression!!.size) { null }

          val elements = _expression ?: List(expression!!.size) { null }
          fhirStrings.zip(elements).map { (value, element) ->
            dev.ohs.fhir.model.r4b.String.of(value = value, element = element)!!
          }.toList()
        }
    )

  internal companion object {
    // Empty extension and element lists become null so that those fields are left out of the
    // output.
    fun fromModel(model: OperationOutcome.Issue) =
      OperationOutcomeIssueSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        severity = model.severity.value?.code,
        _severity = model.severity.toElement(),
        code = model.code.value?.code,
        _code = model.code.toElement(),
        details = model.details,
        diagnostics = model.diagnostics?.value,
        _diagnostics = model.diagnostics?.toElement(),
        location =
          model.location
            .map { it.value }
            .toList()
            .let { if (it.all { it == null }) null else it },
        _location =
          model.location
            .map { it.toElement() }
            .let { if (it.all { it == null }) null else it }
            ?.map { it ?: Element() }
            ?.toList(),
        expression =
          model.expression
            .map { it.value }
            .toList()
            .let { if (it.all { it == null }) null else it },
        _expression =
          model.expression
            .map { it.toElement() }
            .let { if (it.all { it == null }) null else it }
            ?.map { it ?: Element() }
            ?.toList()
      )
  }
}
