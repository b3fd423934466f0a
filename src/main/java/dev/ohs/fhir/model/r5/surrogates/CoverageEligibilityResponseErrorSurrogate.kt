/*
 * Converts CoverageEligibilityResponse.Error to and from a serializable form that splits each
 * expression into a value list and a parallel Element list; toModel rejoins them by index and
 * fromModel splits them, nulling empty or all-null lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CoverageEligibilityResponseErrorSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept,
  var expression: List<String?>? = null,
  var _expression: List<Element?>? = null,
) {
  fun toModel(): CoverageEligibilityResponse.Error {
    return CoverageEligibilityResponse.Error(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      expression =
        if (expression == null && _expression == null) {
          // Both lists absent yields an empty expression list, since the model field is a non-null
          // list.
          listOf()
        } else {
          // Values and their elements are kept in parallel lists; a missing list is padded with nulls.
          val e1 = expression ?: List(_expression!!.size) { null }
          val e2 = _expression ?: List(expression!!.size) { null }
          // zip stops at the shorter list, so three values with two elements give two strings.
          e1.zip(e2).map { (a, b) -> dev.ohs.fhir.model.r5.String.of(a, b)!! }
        },
    )
  }

  companion object {
    /**
     * Empty extension lists become null, reversing orEmpty in toModel.
     */
    fun fromModel(model: CoverageEligibilityResponse.Error): CoverageEligibilityResponseErrorSurrogate {
      return CoverageEligibilityResponseErrorSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        expression =
          model.expression
            .map {
              // A value list holding only nulls becomes null.
              it.value
            }
            .ifEmpty { null }
            .takeIf { it?.any { it != null } ?: false },
        _expression =
          model.expression
            .map {
              // Null slots become Element() so indexes stay aligned with the values.
              it.toElement()
            }
            .ifEmpty { null }
            ?.takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
      )
    }
  }
}
