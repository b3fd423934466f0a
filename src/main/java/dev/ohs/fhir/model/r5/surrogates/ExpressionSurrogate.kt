/*
 * Holds an Expression in a flat, serializable form, with each primitive split into a plain value
 * property and an underscore-prefixed Element property. fromModel breaks a model Expression into
 * these pairs, and toModel joins each pair back together. equals and hashCode both use the same
 * twelve properties, so equal surrogates always give equal hashes.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class ExpressionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var expression: String? = null,
  var _expression: Element? = null,
  var reference: String? = null,
  var _reference: Element? = null
) {
  /**
   * The Element half of each primitive is passed to the model only through the of factories,
   * paired with its value.
   */
  public fun toModel(): Expression {
    return Expression(
      id = id,
      extension = extension.orEmpty(),
      description = dev.ohs.fhir.model.r5.String.of(description, _description),
      name = Code.of(name, _name),
      language = language?.let { language ->
        Enumeration.of(Expression.ExpressionLanguage.fromCode(language), _language)
      },
      expression = dev.ohs.fhir.model.r5.String.of(expression, _expression),
      reference = Uri.of(reference, _reference)
    )
  }

  /**
   * Compares every property with ==, so lists and Elements are compared by their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExpressionSurrogate) {
      return false
    }

    if (id != other.id) {
      return false
    }
    if (extension != other.extension) {
      return false
    }
    if (description != other.description) {
      return false
    }
    if (_description != other._description) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (_name != other._name) {
      return false
    }
    if (language != other.language) {
      return false
    }
    if (_language != other._language) {
      return false
    }
    if (expression != other.expression) {
      return false
    }
    if (_expression != other._expression) {
      return false
    }
    if (reference != other.reference) {
      return false
    }
    if (_reference != other._reference) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // A null property adds 0, so a surrogate with all properties null hashes to 0. Sums past Int
    // range wrap around.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (extension?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (_description?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (_name?.hashCode() ?: 0)
    result = 31 * result + (language?.hashCode() ?: 0)
    result = 31 * result + (_language?.hashCode() ?: 0)
    result = 31 * result + (expression?.hashCode() ?: 0)
    result = 31 * result + (_expression?.hashCode() ?: 0)
    result = 31 * result + (reference?.hashCode() ?: 0)
    result = 31 * result + (_reference?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // Prints every property, including the underscore Element halves.
    return "ExpressionSurrogate(id=$id, extension=$extension, description=$description, _description=$_description, name=$name, _name=$_name, language=$language, _language=$_language, expression=$expression, _expression=$_expression, " +
      "reference=$reference, _reference=$_reference)"
  }

  public companion object {
    /**
     * Each primitive is split into its raw value and toElement(). The language is stored as its
     * code text so that toModel can look it up again with fromCode.
     */
    public fun fromModel(model: Expression): ExpressionSurrogate {
      return ExpressionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        language = model.language?.value?.code,
        _language = model.language?.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        reference = model.reference?.value,
        _reference = model.reference?.toElement()
      )
    }
  }
}
