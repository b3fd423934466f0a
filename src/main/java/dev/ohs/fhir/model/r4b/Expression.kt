/*
 * Represents an expression element as an immutable data class paired with a mutable Builder, and
 * serializes it through ExpressionSerializer. toBuilder turns each field into its builder form and
 * build turns each back, so the two round-trip. Language is required by both constructors, while
 * every other field is optional. The nested enum maps language codes to constants in both
 * directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** An expression that can be used to generate a value. */
@Serializable(with = ExpressionSerializer::class)
data class Expression(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val description: String? = null,
  val name: Id? = null,
  val language: Enumeration<Expression.ExpressionLanguage>,
  val expression: String? = null,
  val reference: Uri? = null,
) : Element() {
  /**
   * Language goes to the Builder constructor because it has no default. The id is a plain
   * kotlin.String and is copied as is, while the other nullable fields go through their own
   * toBuilder and stay null when absent.
   */
  open fun toBuilder(): Builder = Builder(language).also { b ->
    b.id = id
    // A fresh mutable list is built, so an empty extension list gives an empty builder list.
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.name = name?.toBuilder()
    b.expression = expression?.toBuilder()
    b.reference = reference?.toBuilder()
  }

  open class Builder(
    open var language: Enumeration<Expression.ExpressionLanguage>,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var description: String.Builder? = null
    open var name: Id.Builder? = null
    open var expression: String.Builder? = null
    open var reference: Uri.Builder? = null

    /**
     * Each builder is built back into its value type, and a null builder stays null.
     */
    open fun build(): Expression = Expression(
      id = id,
      extension = extension.map { it.build() },
      description = description?.build(),
      name = name?.build(),
      language = language,
      expression = expression?.build(),
      reference = reference?.build(),
    )
  }

  enum class ExpressionLanguage(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Text_cql("text/cql", "http://hl7.org/fhir/expression-language", "CQL"),
    Text_fhirpath("text/fhirpath", "http://hl7.org/fhir/expression-language", "FHIRPath"),
    Application_x_Fhir_Query("application/x-fhir-query", "http://hl7.org/fhir/expression-language", "FHIR Query"),
    Text_cql_Identifier("text/cql-identifier", "http://hl7.org/fhir/expression-language", "CQL Identifier"),
    Text_cql_Expression("text/cql-expression", "http://hl7.org/fhir/expression-language", "CQL Expression"),
    ;

    /**
     * Prints the code, so Text_fhirpath prints "text/fhirpath".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode is the inverse of code and needs an exact match. An unknown or differently cased
       * string, such as "TEXT/CQL", throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): ExpressionLanguage =
        when (code) {
          "text/cql" -> Text_cql
          "text/fhirpath" -> Text_fhirpath
          "application/x-fhir-query" -> Application_x_Fhir_Query
          "text/cql-identifier" -> Text_cql_Identifier
          "text/cql-expression" -> Text_cql_Expression
          else -> throw IllegalArgumentException("Unknown code $code for enum ExpressionLanguage")
        }
    }
  }
}
