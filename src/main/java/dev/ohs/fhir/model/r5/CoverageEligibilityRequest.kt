/*
 * Models an R5 CoverageEligibilityRequest resource as an immutable data class with nested backbone
 * elements, sealed choice-type interfaces and two code enums, each tied to its own serializer
 * class. Editing goes through a parallel set of mutable Builder classes: toBuilder turns a value
 * into builders, the caller changes fields or lists, and build converts every nested builder back
 * into a value before constructing the result. Fields that a data class requires without a default
 * become constructor parameters of the matching Builder, so a builder cannot exist without them.
 * Choice values and enumeration values are not rebuilt; the same objects are carried across in
 * both directions.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestEventSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestItemSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestServicedSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestSupportingInfoSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CoverageEligibilityRequest
 *
 * The CoverageEligibilityRequest provides patient and insurance coverage information to an insurer
 *
 * for an assessment of eligibility and benefits verification.
 *
 * @property id 逻辑ID：资源的逻辑ID。
 *
 * @property meta 元数据：有关资源的元数据。
 *
 * @property implicitRules 隐式规则：对内容进行编码时所遵循的规则集。
 *
 * @property language 语言：编码内容的基本语言。
 *
 * @property text 基于文本的摘要：包含适合于显示在人类渲染的叙述。
 *
 * @property contained Contained：这些资源本身不需要为利益相关者独立存在，但本文中的其他地方提到了它们。
 *
 * @property extension 扩展：资源的附加内容。
 *
 * @property modifierExtension 扩展件：这些扩展是极为必要的，因为它表达的扩展不能被忽略。
 *
 * @property identifier 业务标识符：声明资源的业务标识符。
 *
 * @property status 状态：被本资源代理的活动所处的阶段。 约束：必填
 *
 * @property priority 请求优先级：优先级（立即、普通、紧急、特急、无）。
 *
 * @property purpose 目的：此请求的预期使用。约束：必填
 *
 * @property patient 正在处理的Patient：购买或提供服务的患者。约束：必填
 *
 * @property event 与请求相关的特定事件。
 *
 * @property serviced Estimated date or dates of service：提议为采购或提供的产品或服务的估计日期或期限。
 *
 * @property created 创建日期：指定时间，创建并可能提交了本文档。约束：必填
 *
 * @property enterer 作者：参与创建本文档的个人。
 *
 * @property provider 提供方：负责该请求的提供者。
 *
 * @property insurer 目标Coverage的责任方：负责使用此数据处理请求的所需信息和决定的具体实体。约束：必填
 *
 * @property facility 设施：提供产品或服务的场所。
 *
 * @property supportingInfo Supporting information：与符合资格的预估有关的额外信息。
 *
 * @property insurance 保险：患者的保险信息。
 *
 * @property item 提交审查以评估资格的产品或服务。
 */
@SerialName(value = "CoverageEligibilityRequest")
@Serializable(with = CoverageEligibilityRequestSerializer::class)
data class CoverageEligibilityRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = listOf(),
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
  val identifier: kotlin.collections.List<Identifier> = listOf(),
  val status: Enumeration<FinancialResourceStatusCodes>,
  val priority: CodeableConcept? = null,
  val purpose: kotlin.collections.List<Enumeration<EligibilityRequestPurpose>>,
  val patient: Reference,
  val event: kotlin.collections.List<Event> = listOf(),
  val serviced: Serviced? = null,
  val created: DateTime,
  val enterer: Reference? = null,
  val provider: Reference? = null,
  val insurer: Reference,
  val facility: Reference? = null,
  val supportingInfo: kotlin.collections.List<SupportingInfo> = listOf(),
  val insurance: kotlin.collections.List<Insurance> = listOf(),
  val item: kotlin.collections.List<Item> = listOf(),
) : DomainResource() {
  /**
   * Its five constructor parameters are exactly the data class fields that are neither nullable
   * nor defaulted, so build() always has values for them. status and purpose hold finished
   * Enumeration values, while patient, created and insurer hold builders that build() converts.
   */
  class Builder(
    var status: Enumeration<FinancialResourceStatusCodes>,
    var purpose: kotlin.collections.List<Enumeration<EligibilityRequestPurpose>>,
    var patient: Reference.Builder,
    var created: DateTime.Builder,
    var insurer: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    /**
     * Optional single fields start as null and are built with ?.build(), so a field left unset on
     * the builder is null in the result.
     */
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * List fields start empty and build() maps each builder to its value, so an untouched list
     * gives an empty list, the same as the data class default.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var priority: CodeableConcept.Builder? = null
    var event: MutableList<Event.Builder> = mutableListOf()
    /**
     * serviced holds the finished choice value rather than a builder, because the Serviced
     * wrappers have no Builder; build() hands it over unchanged.
     */
    var serviced: Serviced? = null
    var enterer: Reference.Builder? = null
    var provider: Reference.Builder? = null
    var facility: Reference.Builder? = null
    var supportingInfo: MutableList<SupportingInfo.Builder> = mutableListOf()
    var insurance: MutableList<Insurance.Builder> = mutableListOf()
    var item: MutableList<Item.Builder> = mutableListOf()

    /**
     * Nested builders are built while the arguments are evaluated, then the data class is
     * constructed. For example, a builder with two identifier builders and no meta yields a
     * request with a two-element identifier list and a null meta. An empty purpose list is
     * accepted, since nothing checks its size.
     */
    override fun build() =
        CoverageEligibilityRequest(
            id = id,
            meta = meta?.build(),
            implicitRules = implicitRules?.build(),
            language = language?.build(),
            text = text?.build(),
            contained = contained.map { it.build() },
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier.map { it.build() },
            status = status,
            priority = priority?.build(),
            purpose = purpose,
            patient = patient.build(),
            event = event.map { it.build() },
            serviced = serviced,
            created = created.build(),
            enterer = enterer?.build(),
            provider = provider?.build(),
            insurer = insurer.build(),
            facility = facility?.build(),
            supportingInfo = supportingInfo.map { it.build() },
            insurance = insurance.map { it.build() },
            item = item.map { it.build() },
    )}

  /**
   * Reverses Builder.build: required fields go into the Builder constructor and all other fields
   * are set in the also block. Calling build() on the untouched result gives a request equal to
   * this one, provided each nested toBuilder and build pair round-trips.
   */
  override fun toBuilder() =
     Builder(
            status = status,
            purpose = purpose.toMutableList(),
            patient = patient.toBuilder(),
            created = created.toBuilder(),
            insurer = insurer.toBuilder(),
    ).also {
      // Inside also the builder is it, not the receiver, so bare names such as id and meta read
      // this request's own properties.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each list becomes a new MutableList with one builder per element, in the same order, so
      // adding or removing builder entries leaves this request's lists as they were. Inside map,
      // the inner it is the list element and shadows the builder.
      it.contained = contained.map { it.toBuilder() }.toMutableList()
      it.extension = extension.map { it.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      it.identifier = identifier.map { it.toBuilder() }.toMutableList()
      it.priority = priority?.toBuilder()
      it.event = event.map { it.toBuilder() }.toMutableList()
      // The same Serviced choice value is placed on the builder, with no conversion.
      it.serviced = serviced
      it.enterer = enterer?.toBuilder()
      it.provider = provider?.toBuilder()
      it.facility = facility?.toBuilder()
      it.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
      it.insurance = insurance.map { it.toBuilder() }.toMutableList()
      it.item = item.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Supporting information
   * @property sequence 信息引用描述元素的顺序号。约束：必填
   * @property information 附加数据或信息，如商业信息附件，如手术程序的图形图像或临床问题的标签值对。约束：必填
   * @property appliesToAll 该信息是否适用于所有项目。
   */
  @Serializable(with = CoverageEligibilityRequestSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val sequence: PositiveInt,
    val information: Reference,
    val appliesToAll: Boolean? = null,
  ) : BackboneElement() {
    /**
     * Requires sequence and information, the two SupportingInfo fields without defaults. Unlike
     * the resource Builder, it extends no base builder class.
     */
    class Builder(
      var sequence: PositiveInt.Builder,
      var information: Reference.Builder,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Boolean here is the model package's type, which has a Builder; kotlin.Boolean has none.
       * appliesToAll stays null in the result unless it is set.
       */
      var appliesToAll: Boolean.Builder? = null

      /**
       * sequence and information are always built, and the optional appliesToAll is built only
       * when it is present.
       */
      fun build() =
          SupportingInfo(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              sequence = sequence.build(),
              information = information.build(),
              appliesToAll = appliesToAll?.build(),
      )}

    /**
     * The required fields go into the constructor and the rest are set in also; an empty extension
     * list gives an empty builder list.
     */
    fun toBuilder() =
         Builder(
                sequence = sequence.toBuilder(),
                information = information.toBuilder(),
        ).also {
          it.id = id
          it.extension = extension.map { it.toBuilder() }.toMutableList()
          it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          it.appliesToAll = appliesToAll?.toBuilder()
        }
    companion object {
    }
  }

  /**
   * Patient insurance information
   * @property focal 是否为要评估的焦点保险。
   * @property coverage 相关覆盖的引用。约束：必填
   * @property businessArrangement 业务安排标识，如团体号。
   */
  @Serializable(with = CoverageEligibilityRequestInsuranceSerializer::class)
  data class Insurance(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val focal: Boolean? = null,
    val coverage: Reference,
    val businessArrangement: String? = null,
  ) : BackboneElement() {
    /**
     * coverage is the only Insurance field that is required, so it is the only constructor
     * parameter.
     */
    class Builder(
      var coverage: Reference.Builder,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var focal: Boolean.Builder? = null
      /**
       * String here is the model package's string type, which has a Builder; only id uses
       * kotlin.String, and it is copied as a plain value.
       */
      var businessArrangement: String.Builder? = null

      fun build() =
          Insurance(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              focal = focal?.build(),
              coverage = coverage.build(),
              businessArrangement = businessArrangement?.build(),
      )}

    fun toBuilder() =
         Builder(
                coverage = coverage.toBuilder(),
        ).also {
          it.id = id
          it.extension = extension.map { it.toBuilder() }.toMutableList()
          it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          it.focal = focal?.toBuilder()
          it.businessArrangement = businessArrangement?.toBuilder()
        }
    companion object {
    }
  }

  /**
   * Item to be evaluated for eligibility
   * @property supportingInfoSequence Applicable exception and supporting information
   * @property category 项目分组或可识别。
   * @property productOrService 本地授权/提供的产品或服务代码。
   * @property modifier 产品或服务修改。
   * @property provider 执行或负责服务的提供者。
   * @property quantity 采购或提供的产品或服务的数量。
   * @property unitPrice 项目的单价。
   * @property facility 提供产品或服务的场所。
   * @property diagnosis 诊断。
   * @property detail 提供的产品或服务级别的详细信息。
   */
  @Serializable(with = CoverageEligibilityRequestItemSerializer::class)
  data class Item(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val supportingInfoSequence: kotlin.collections.List<PositiveInt> = listOf(),
    val category: CodeableConcept? = null,
    val productOrService: CodeableConcept? = null,
    val modifier: kotlin.collections.List<CodeableConcept> = listOf(),
    val provider: Reference? = null,
    val quantity: Quantity? = null,
    val unitPrice: Money? = null,
    val facility: Reference? = null,
    val diagnosis: kotlin.collections.List<Diagnosis> = listOf(),
    val detail: kotlin.collections.List<Reference> = listOf(),
  ) : BackboneElement() {
    /**
     * Every Item field is optional, so the builder takes no arguments, and build() on a fresh
     * builder yields an Item with null single fields and empty lists.
     */
    class Builder() {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var supportingInfoSequence: MutableList<PositiveInt.Builder> = mutableListOf()
      var category: CodeableConcept.Builder? = null
      var productOrService: CodeableConcept.Builder? = null
      var modifier: MutableList<CodeableConcept.Builder> = mutableListOf()
      var provider: Reference.Builder? = null
      var quantity: Quantity.Builder? = null
      var unitPrice: Money.Builder? = null
      var facility: Reference.Builder? = null
      var diagnosis: MutableList<Diagnosis.Builder> = mutableListOf()
      var detail: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Rebuilds the ten Item-specific fields plus the three inherited ones. diagnosis entries go
       * through Diagnosis.Builder and detail entries through Reference.Builder.
       */
      fun build() =
          Item(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              supportingInfoSequence = supportingInfoSequence.map { it.build() },
              category = category?.build(),
              productOrService = productOrService?.build(),
              modifier = modifier.map { it.build() },
              provider = provider?.build(),
              quantity = quantity?.build(),
              unitPrice = unitPrice?.build(),
              facility = facility?.build(),
              diagnosis = diagnosis.map { it.build() },
              detail = detail.map { it.build() },
      )}

    fun toBuilder() =
         Builder().also {
          it.id = id
          it.extension = extension.map { it.toBuilder() }.toMutableList()
          it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // Each PositiveInt in the sequence list gets its own builder, so the list can be edited
          // and then rebuilt in its new order.
          it.supportingInfoSequence = supportingInfoSequence.map { it.toBuilder() }.toMutableList()
          it.category = category?.toBuilder()
          it.productOrService = productOrService?.toBuilder()
          it.modifier = modifier.map { it.toBuilder() }.toMutableList()
          it.provider = provider?.toBuilder()
          it.quantity = quantity?.toBuilder()
          it.unitPrice = unitPrice?.toBuilder()
          it.facility = facility?.toBuilder()
          it.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
          it.detail = detail.map { it.toBuilder() }.toMutableList()
        }

    /**
     * Applicable diagnosis
     * @property diagnosis CodeableConcept | Reference(Condition) --- 诊断或发现。
     */
    @Serializable(with = CoverageEligibilityRequestItemDiagnosisSerializer::class)
    data class Diagnosis(
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<Extension> = listOf(),
      override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
      val diagnosis: DiagnosisChoice? = null,
    ) : BackboneElement() {
      /**
       * Diagnosis has no required fields, so this builder takes no arguments. Declaring diagnosis
       * before id has no effect on build().
       */
      class Builder() {
        /**
         * Holds the finished choice value rather than a builder; both build() and toBuilder() pass
         * the same object through.
         */
        var diagnosis: DiagnosisChoice? = null
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        fun build() =
            Diagnosis(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                diagnosis = diagnosis,
        )}

      /**
       * Copies diagnosis by reference and converts only the extension lists into builders.
       */
      fun toBuilder() =
           Builder().also {
            it.diagnosis = diagnosis
            it.id = id
            it.extension = extension.map { it.toBuilder() }.toMutableList()
            it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          }

      /**
       * CodeableConcept | Reference(Condition)
       */
      @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
      sealed interface DiagnosisChoice {
        /**
         * A safe cast that returns this for the CodeableConcept variant and null for the Reference
         * variant. The result is the wrapper declared below, so callers read .value to reach the
         * model CodeableConcept.
         */
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        fun asReference(): Reference? = this as? Reference

        /**
         * Inside this interface these wrapper names shadow the model classes, which is why each
         * value uses the fully qualified type.
         */
        data class CodeableConcept(val `value`: dev.ohs.fhir.model.r5.CodeableConcept) : DiagnosisChoice
        data class Reference(val `value`: dev.ohs.fhir.model.r5.Reference) : DiagnosisChoice
        companion object {
          /**
           * Chooses the variant from up to two candidate values and is visible only inside the
           * module.
           */
          internal fun from(
            codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?,
            referenceValue: dev.ohs.fhir.model.r5.Reference?,
          ): DiagnosisChoice? {
            // codeableConceptValue is checked first. from(c, r) with both non-null returns
            // CodeableConcept(c) and drops r, while from(null, r) returns Reference(r).
            if (codeableConceptValue != null) {
              return CodeableConcept(codeableConceptValue)
            }
            if (referenceValue != null) {
              return Reference(referenceValue)
            }
            // With both inputs null the result is null, which Diagnosis accepts because its
            // diagnosis field is nullable.
            return null
          }

        }
      }
      companion object {
      }
    }
    companion object {
    }
  }

  /**
   * Estimated date or dates of service
   */
  @Serializable(with = CoverageEligibilityRequestServicedSerializer::class)
  sealed interface Serviced {
    /**
     * Returns the Date wrapper when this is that variant and null for a Period; the model date is
     * in .value.
     */
    fun asDate(): Date? = this as? Date

    fun asPeriod(): Period? = this as? Period

    /**
     * These wrappers shadow the model Date and Period inside Serviced, so each value names its
     * type in full.
     */
    data class Date(val `value`: dev.ohs.fhir.model.r5.Date) : Serviced
    data class Period(val `value`: dev.ohs.fhir.model.r5.Period) : Serviced
    companion object {
      /**
       * Builds the serviced choice from up to two candidates, or returns null when both are null,
       * which CoverageEligibilityRequest.serviced accepts.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r5.Date?,
        periodValue: dev.ohs.fhir.model.r5.Period?,
      ): Serviced? {
        // dateValue takes precedence: from(d, p) with both non-null returns Date(d) and ignores p.
        if (dateValue != null) {
          return Date(dateValue)
        }
        if (periodValue != null) {
          return Period(periodValue)
        }
        return null
      }

    }
  }

  /**
   * Specific event
   * @property type 特定事件。约束：必填
   * @property `when` 指示实际或估计服务发生的日期或期限。约束：必填
   */
  @Serializable(with = CoverageEligibilityRequestEventSerializer::class)
  data class Event(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val type: CodeableConcept,
    val `when`: When,
  ) : BackboneElement() {
    /**
     * type is required as a builder and when as a finished choice value. when needs backticks
     * because it is a Kotlin keyword.
     */
    class Builder(
      var type: CodeableConcept.Builder,
      var `when`: When,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Both required fields always reach the Event constructor: type is built, and when is passed
       * as it is.
       */
      fun build() =
          Event(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type.build(),
              `when` = `when`,
      )}

    /**
     * The same When value is given to the new builder, and only type and the extension lists are
     * turned into builders.
     */
    fun toBuilder() =
         Builder(
                type = type.toBuilder(),
                `when` = `when`,
        ).also {
          it.id = id
          it.extension = extension.map { it.toBuilder() }.toMutableList()
          it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        }

    /**
     * When
     */
    @Serializable(with = CoverageEligibilityRequestEventWhenSerializer::class)
    sealed interface When {
      /**
       * A safe cast that returns the DateTime wrapper, or null when this is the Period variant.
       */
      fun asDateTime(): DateTime? = this as? DateTime

      fun asPeriod(): Period? = this as? Period

      data class DateTime(val `value`: dev.ohs.fhir.model.r5.DateTime) : When
      data class Period(val `value`: dev.ohs.fhir.model.r5.Period) : When
      companion object {
        /**
         * The result can be null when both inputs are null, but Event.when is non-null, so a null
         * result has to be handled before an Event is constructed.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r5.DateTime?,
          periodValue: dev.ohs.fhir.model.r5.Period?,
        ): When? {
          // dateTimeValue takes precedence over periodValue when both are given.
          if (dateTimeValue != null) {
            return DateTime(dateTimeValue)
          }
          if (periodValue != null) {
            return Period(periodValue)
          }
          return null
        }

      }
    }
    companion object {
    }
  }

  /**
   * Purposes of a coverage eligibility request.
   */
  enum class EligibilityRequestPurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The declaration order sets ordinal and the order of entries(): Auth_Requirements 0, Benefits
     * 1, Discovery 2, Validation 3. fromCode matches codes in a different order, which does not
     * affect the lookup. All four constants share one system value.
     */
    Auth_Requirements("auth-requirements", "http://hl7.org/fhir/eligibilityrequest-purpose",
        "Coverage auth-requirements"),
    Benefits("benefits", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage benefits"),
    Discovery("discovery", "http://hl7.org/fhir/eligibilityrequest-purpose", "Coverage Discovery"),
    Validation("validation", "http://hl7.org/fhir/eligibilityrequest-purpose",
        "Coverage Validation"),
    /**
     * The semicolon ends the constant list and is required because members follow it.
     */
    ;

    /**
     * Returns the code, so Auth_Requirements prints as auth-requirements rather than as its
     * constant name.
     */
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * Matches the code exactly and case-sensitively: fromCode("benefits") gives Benefits, while
       * "Benefits", an empty string or any unlisted code throws IllegalArgumentException with the
       * code in the message. For each constant x, fromCode(x.code) returns x.
       */
      fun fromCode(code: kotlin.String): EligibilityRequestPurpose {
        return when (code) {
          "auth-requirements" -> Auth_Requirements
          "discovery" -> Discovery
          "validation" -> Validation
          "benefits" -> Benefits
          else -> throw IllegalArgumentException("Unknown code $code for enum EligibilityRequestPurpose")
        }
      }
    }
  }

  /**
   * 金融资源状态代码，表示财务工具的当前状态。
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Ordinals follow this declaration order: Active 0, Cancelled 1, Draft 2, Entered_In_Error 3.
     */
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Returns the code, so Entered_In_Error prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * Works like EligibilityRequestPurpose.fromCode: only the four exact codes map to constants,
       * and anything else throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes {
        return when (code) {
          "active" -> Active
          "draft" -> Draft
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
      }
    }
  }

  /**
   * It declares no members, but CoverageEligibilityRequest.Companion still exists as an object
   * that extension functions can target.
   */
  companion object {
  }
}
