/*
 * Models the FHIR R4 Quantity element as an open class with an open Builder, so other quantity
 * types can extend both. An open class cannot be a data class, so equality, hashing and text form
 * are written by hand over the same seven fields. toBuilder and build convert between the value
 * and its builder field by field, passing the comparator through unchanged.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * A measured amount (or an amount that can potentially be measured). Open, because Age, Count,
 * Distance and Duration are quantities too.
 */
@Serializable(with = QuantitySerializer::class)
public open class Quantity(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public open val `value`: Decimal? = null,
  public open val comparator: Enumeration<QuantityComparator>? = null,
  public open val unit: String? = null,
  public open val system: Uri? = null,
  public open val code: Code? = null,
) : Element(id, extension) {
  /**
   * Comparator code set; each constant holds the symbol used on the wire, the shared system URI
   * and a display label.
   */
  public enum class QuantityComparator(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/quantity-comparator", "Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator", "Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than");

    /**
     * Returns the symbol, so LessThanOrEqualTo prints as <=.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a symbol back to its constant: <= gives LessThanOrEqualTo, while any unlisted symbol
       * such as = throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): QuantityComparator =
        when (code) {
          "<" -> LessThan
          "<=" -> LessThanOrEqualTo
          ">=" -> GreaterThanOrEqualTo
          ">" -> GreaterThan
          else -> throw IllegalArgumentException("Unknown code $code for enum QuantityComparator")
        }
    }
  }

  /**
   * Requires the exact same runtime class, not just any Quantity, so a Quantity never equals a
   * subclass instance even when all seven fields match. This keeps equals symmetric when a
   * subclass compares extra state of its own.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Quantity || other::class != this::class) return false
    return id == other.id && extension == other.extension && value == other.value &&
      comparator == other.comparator && unit == other.unit && system == other.system && code == other.code
  }

  /**
   * Folds the same seven fields as equals, in the same order, multiplying by 31 and using 0 for
   * nulls. With every field null and no extensions the result is 28629151: the empty list hashes
   * to 1, and the five later steps each multiply by 31.
   */
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    result = 31 * result + (comparator?.hashCode() ?: 0)
    result = 31 * result + (unit?.hashCode() ?: 0)
    result = 31 * result + (system?.hashCode() ?: 0)
    result = 31 * result + (code?.hashCode() ?: 0)
    return result
  }

  /**
   * The prefix is always Quantity, so a subclass that does not override toString prints under that
   * name too.
   */
  override fun toString(): kotlin.String =
    "Quantity(id=$id, extension=$extension, value=$value, comparator=$comparator, unit=$unit, system=$system, code=$code)"

  /**
   * Uses also, so every field is set through it; comparator keeps the same Enumeration value,
   * while the other properties become builders.
   */
  public open fun toBuilder(): Builder = Builder().also {
    it.id = id
    it.extension = extension.map { el -> el.toBuilder() }.toMutableList()
    it.value = value?.toBuilder()
    it.comparator = comparator
    it.unit = unit?.toBuilder()
    it.system = system?.toBuilder()
    it.code = code?.toBuilder()
  }

  public open class Builder {
    public open var id: kotlin.String? = null

    public open var extension: MutableList<Extension.Builder> = mutableListOf()

    public open var `value`: Decimal.Builder? = null

    public open var comparator: Enumeration<QuantityComparator>? = null

    /**
     * String here is the package's model type, which has a Builder, unlike the kotlin.String used
     * for id.
     */
    public open var unit: String.Builder? = null

    public open var system: Uri.Builder? = null

    public open var code: Code.Builder? = null

    /**
     * Always creates a base Quantity; a subclass builder must override this to produce its own
     * type.
     */
    public open fun build(): Quantity = Quantity(
      id = id,
      extension = extension.map { it.build() },
      value = value?.build(),
      comparator = comparator,
      unit = unit?.build(),
      system = system?.build(),
      code = code?.build(),
    )
  }
}
