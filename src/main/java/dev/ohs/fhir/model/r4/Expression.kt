/*
 * Holds an expression as an immutable value and pairs it with a mutable Builder. toBuilder turns
 * each nested element into its own builder, the caller edits the fields, and build turns them back
 * into a new Expression. Only language has no default, so both the data class and the Builder
 * constructor require it; every other field may stay null or empty.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A expression that is evaluated in a specified context and returns a value. The context of use of the expression must specify the context in which the expression is evaluated, and how the result of the expression is used.
 */
@Serializable(with = ExpressionSerializer::class)
public data class Expression(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val description: String? = null,
  public val name: Id? = null,
  public val language: Enumeration<Expression.ExpressionLanguage>,
  public val expression: String? = null,
  public val reference: Uri? = null,
) : Element() {
  public enum class ExpressionLanguage(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    TextCql("text/cql", "http://hl7.org/fhir/expression-language", "CQL"),
    TextFhirpath("text/fhirpath", "http://hl7.org/fhir/expression-language", "FHIRPath"),
    ApplicationXFhirQuery("application/x-fhir-query", "http://hl7.org/fhir/expression-language", "FHIR Query");

    /**
     * Returning the code rather than the constant name means string templates print text/cql, not
     * TextCql.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matching is exact and case-sensitive, so fromCode(TextCql.toString()) returns TextCql,
       * while "text/CQL" or any unlisted code throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ExpressionLanguage =
        when (code) {
          "text/cql" -> TextCql
          "text/fhirpath" -> TextFhirpath
          "application/x-fhir-query" -> ApplicationXFhirQuery
          else -> throw IllegalArgumentException("Unknown code $code for enum ExpressionLanguage")
        }
    }
  }

  /**
   * language is passed on as the same Enumeration instance, not rebuilt, while each other element
   * becomes a builder. Unqualified String here and in the fields resolves to this package's model
   * type, which is why id spells out kotlin.String.
   */
  public fun toBuilder(): Builder =
    Builder(language).apply {
      id = this@Expression.id
      extension = this@Expression.extension.map { it.toBuilder() }.toMutableList()
      description = this@Expression.description?.toBuilder()
      name = this@Expression.name?.toBuilder()
      expression = this@Expression.expression?.toBuilder()
      reference = this@Expression.reference?.toBuilder()
    }

  public class Builder(
    public var language: Enumeration<Expression.ExpressionLanguage>,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var description: String.Builder? = null

    public var name: Id.Builder? = null

    public var expression: String.Builder? = null

    public var reference: Uri.Builder? = null

    /**
     * Each call creates a new Expression from the builders' current state; optional builders that
     * are null stay null.
     */
    public fun build(): Expression =
      Expression(
        id = id,
        extension = extension.map { it.build() },
        description = description?.build(),
        name = name?.build(),
        language = language,
        expression = expression?.build(),
        reference = reference?.build(),
      )
  }
}
