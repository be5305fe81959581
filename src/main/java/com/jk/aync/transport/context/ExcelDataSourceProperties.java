package com.jk.aync.transport.context;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * excel数据源配置属性
 */
@ConfigurationProperties(prefix = "excel.datasource")
public class ExcelDataSourceProperties {
}
