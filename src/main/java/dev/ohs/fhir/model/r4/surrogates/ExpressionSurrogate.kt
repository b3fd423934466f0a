/*
 * Converts an Expression to and from a flat serializable form in which each primitive is split
 * into a raw value field and an underscore-prefixed Element field. toModel rebuilds the typed
 * primitives from each pair, and fromModel splits them back out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExpressionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var reference: String? = null,
  var _reference: Element? = null,
) {

  /**
   * A null extension list becomes empty. The !! means a missing language throws a
   * NullPointerException, even when _language is present.
   */
  fun toModel(): Expression {
    return Expression(
      id,
      extension.orEmpty(),
      dev.ohs.fhir.model.r4.String.of(description, _description),
      Id.of(name, _name),
      Enumeration.of(
        Expression.ExpressionLanguage.fromCode(language!!),
        _language,
      ),
      dev.ohs.fhir.model.r4.String.of(expression, _expression),
      Uri.of(reference, _reference),
    )
  }

  companion object {
    /**
     * An empty extension list is stored as null, so toModel's orEmpty turns it back into an empty
     * list. language is read without ?. and only its value may be null.
     */
    fun fromModel(model: Expression): ExpressionSurrogate {
      return ExpressionSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.description?.value,
        model.description?.toElement(),
        model.name?.value,
        model.name?.toElement(),
        model.language.value?.code,
        model.language.toElement(),
        model.expression?.value,
        model.expression?.toElement(),
        model.reference?.value,
        model.reference?.toElement(),
      )
    }
  }
}
