/*
 * Converts an Expression model to and from a flat serializable form in which each primitive field
 * is split into a raw value and an underscore-prefixed Element. fromModel splits each field using
 * value and toElement. toModel joins each pair back together through the matching type's of
 * factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ExpressionSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var description: kotlin.String? = null,
  public var `_description`: Element? = null,
  public var name: kotlin.String? = null,
  public var `_name`: Element? = null,
  public var language: kotlin.String? = null,
  public var `_language`: Element? = null,
  public var expression: kotlin.String? = null,
  public var `_expression`: Element? = null,
  public var reference: kotlin.String? = null,
  public var `_reference`: Element? = null,
) {
  /**
   * Language must be present: a null language makes the !! throw NullPointerException before
   * fromCode runs. Every other field may be null.
   */
  public fun toModel(): Expression = Expression(
    id = id,
    extension = extension.orEmpty(),
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    name = Id.of(name, `_name`),
    language =
    Enumeration.of(Expression.ExpressionLanguage.fromCode(language!!), `_language`),
    expression = dev.ohs.fhir.model.r4b.String.of(expression, _expression),
    reference = Uri.of(reference, `_reference`),
  )

  public companion object {
    // The extension list is stored as null when empty, the reverse of toModel's orEmpty, so an
    // empty list survives a round trip unchanged.
    public fun fromModel(model: Expression): ExpressionSurrogate = ExpressionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      description = model.description?.value,
      `_description` = model.description?.toElement(),
      name = model.name?.value,
      `_name` = model.name?.toElement(),
      language = model.language.value?.code,
      `_language` = model.language.toElement(),
      expression = model.expression?.value,
      `_expression` = model.expression?.toElement(),
      reference = model.reference?.value,
      `_reference` = model.reference?.toElement(),
    )
  }
}
