package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * An expression that together represent the expression in a language and form that is computable
 * in a defined context.
 *
 * @property description Natural language description of the condition.
 * @property name Short name assigned to expression for reuse.
 * @property language The media type of the language for the expression.
 * @property expression An expression in the specified language that returns a value.
 * @property reference A URI that points to an expression in a structured data resource.
 */
@Serializable(ExpressionSerializer::class)
data class Expression(
  override val id: kotlin.String? = null,
  override val extension: List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
  val description: dev.ohs.fhir.model.r5.String? = null,
  val name: dev.ohs.fhir.model.r5.Code? = null,
  val language: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Expression.ExpressionLanguage>? = null,
  val expression: dev.ohs.fhir.model.r5.String? = null,
  val reference: dev.ohs.fhir.model.r5.Uri? = null,
) : dev.ohs.fhir.model.r5.DataType() {
  /**
   * Mutable counterpart of Expression: fields hold child builders rather than built values, so
   * nested parts can be edited before build().
   */
  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
    open var description: dev.ohs.fhir.model.r5.String.Builder? = null
    open var name: dev.ohs.fhir.model.r5.Code.Builder? = null
    open var language: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Expression.ExpressionLanguage>? =
      null
    open var expression: dev.ohs.fhir.model.r5.String.Builder? = null
    open var reference: dev.ohs.fhir.model.r5.Uri.Builder? = null

    /**
     * Each nested builder is built here, so a null child stays null and an empty extension list
     * yields an empty list.
     */
    open fun build(): dev.ohs.fhir.model.r5.Expression =
      dev.ohs.fhir.model.r5.Expression(
        id = id,
        extension = extension.map { it.build() },
        description = description?.build(),
        name = name?.build(),
        language = language,
        expression = expression?.build(),
        reference = reference?.build(),
      )
  }

  open fun toBuilder(): dev.ohs.fhir.model.r5.Expression.Builder {
    val builder = Builder()
    builder.id = id
    // toMutableList gives the builder its own list, so adding or removing extensions on it leaves
    // this instance's list unchanged.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.description = description?.toBuilder()
    builder.name = name?.toBuilder()
    builder.language = language
    builder.expression = expression?.toBuilder()
    builder.reference = reference?.toBuilder()
    return builder
  }

  enum class ExpressionLanguage(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Text_Cql(code = "text/cql", system = "urn:ietf:bcp:13", display = "CQL"),
    Text_Fhirpath(code = "text/fhirpath", system = "urn:ietf:bcp:13", display = "FHIRPath"),
    Text_X_Fhir_Query(
      code = "text/x-fhir-query",
      system = "urn:ietf:bcp:13",
      display = "FHIR Query",
    ),
    Text_Cql_Identifier(
      code = "text/cql-identifier",
      system = "urn:ietf:bcp:13",
      display = "CQL Identifier",
    ),
    Text_Cql_Expression(
      code = "text/cql-expression",
      system = "urn:ietf:bcp:13",
      display = "CQL Expression",
    );

    /**
     * Returns the media-type code rather than the constant name, so fromCode(x.toString()) gives
     * back x for every constant.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive exact match on the code string; any other value, including an empty string,
       * throws IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): ExpressionLanguage =
        when (code) {
          "text/cql" -> Text_Cql
          "text/fhirpath" -> Text_Fhirpath
          "text/x-fhir-query" -> Text_X_Fhir_Query
          "text/cql-identifier" -> Text_Cql_Identifier
          "text/cql-expression" -> Text_Cql_Expression
          else -> throw IllegalArgumentException("Unknown code $code for enum ExpressionLanguage")
        }
    }
  }

  public companion object {}
}
